// Stand-in for Fabric io.fabric.sdk.android.Kit (a Fabric component started by Fabric.with).
package io.fabric.sdk.android;

/**
 * Empty in this stub, unlike Fabric's Kit, which is generic and declares abstract getIdentifier,
 * getVersion and doInBackground.
 */
public abstract class Kit {
}
