/*
 * Subclasses Parse's push broadcast receiver and adds nothing, so all handling is inherited.
 */
package com.hp.pregnancy.util;

import com.parse.ParseBroadcastReceiver;

public class PushReciever extends ParseBroadcastReceiver {

}
