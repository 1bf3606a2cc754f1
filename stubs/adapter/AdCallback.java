// Stand-in for the mediation SDK's (BidMachine) unified ad callback, filed under the package the code names.
// mediation.* callbacks extend it: one callback type for both package names.
package adapter;

import core.AdError;

public interface AdCallback {
    void onAdLoadFailed(AdError error);

    void onAdShowFailed(AdError error);

    void onAdClicked();

    void onAdShown();

    void onAdExpired();
}
