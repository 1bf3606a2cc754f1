// Stand-in for the mediation SDK's (BidMachine) ad format type: one subclass per kind of request,
// found by the remote name that network configurations use.
package io.bidmachine;

public abstract class AdFormat {
    public final String remoteName;

    AdFormat(String remoteName) {
        this.remoteName = remoteName;
    }

    public static final class Banner extends AdFormat {
        Banner() { super("banner"); }
    }

    public static final class Interstitial extends AdFormat {
        Interstitial() { super("interstitial"); }
    }

    public static final class Rewarded extends AdFormat {
        Rewarded() { super("rewarded"); }
    }

    public static final class Native extends AdFormat {
        Native() { super("native"); }
    }

    public static final AdFormat BANNER = new Banner();
    public static final AdFormat INTERSTITIAL = new Interstitial();
    public static final AdFormat REWARDED = new Rewarded();
    public static final AdFormat NATIVE = new Native();

    /** The format of that remote name, or null when none has it. */
    public static AdFormat byRemoteName(String remoteName) {
        for (AdFormat format : new AdFormat[]{BANNER, INTERSTITIAL, REWARDED, NATIVE}) {
            if (format.remoteName.equals(remoteName)) {
                return format;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return remoteName;
    }
}
