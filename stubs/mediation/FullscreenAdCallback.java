// Stand-in for the mediation SDK's (BidMachine) unified full-screen ad callback.
package mediation;

import adapter.AdCallback;

public interface FullscreenAdCallback extends AdCallback {
    void onAdLoaded();
}
