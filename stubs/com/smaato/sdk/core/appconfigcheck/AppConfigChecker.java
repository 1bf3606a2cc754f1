// Stand-in for Smaato's com.smaato.sdk.core.appconfigcheck.AppConfigChecker: its R8 bridges a and b,
// reached only by merged branches of ad.inventory's not-found messages. The stand-in checks nothing
// and finds no entry.
package com.smaato.sdk.core.appconfigcheck;

public final class AppConfigChecker {
    public static boolean a(AppConfigChecker checker, String name) {
        return false;
    }

    public static boolean b(AppConfigChecker checker, Class type) {
        return false;
    }
}
