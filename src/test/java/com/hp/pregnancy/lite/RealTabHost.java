/*
 * Registers shadows for TabHost and TabSpec that intercept no methods, so every call runs the
 * framework's own code.
 */
package com.hp.pregnancy.lite;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets the framework's own TabHost and TabSpec run, as on a device. Robolectric's default shadows
 * of them are stand-ins that keep the tab indicators out of the TabWidget and never switch tabs,
 * so FragmentTabHost would show no tab. Named in robolectric.properties.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /**
     * Empty on purpose: it only takes the place of the default TabSpec shadow.
     */
    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
