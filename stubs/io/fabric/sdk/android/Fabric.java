// Stand-in for Fabric, a crash-reporting service that can't be had here: starts nothing and sends
// nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    /**
     * Returns nothing here, unlike Fabric, whose with returns the Fabric instance.
     */
    public static void with(Context context, Object... kits) {
    }
}
