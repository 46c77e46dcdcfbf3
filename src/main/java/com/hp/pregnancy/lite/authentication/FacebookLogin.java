/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.hp.pregnancy.lite.authentication;

public class FacebookLogin
{
}
