// Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android is not served to this build): only
// the members the program calls. It keeps whether tracking is enabled; nothing is sent anywhere.
package com.adjust.sdk;

public final class Adjust {
    private static volatile boolean enabled = true;

    private Adjust() {}

    public static void enable() {
        enabled = true;
    }

    public static void disable() {
        enabled = false;
    }

    /** Whether tracking is on (the real SDK answers through a callback). */
    public static boolean isEnabled() {
        return enabled;
    }
}
