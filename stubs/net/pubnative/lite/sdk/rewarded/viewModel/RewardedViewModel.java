// Stand-in for HyBid's (Verve, not on Maven Central) rewarded-ad view model: it records a skip.
package net.pubnative.lite.sdk.rewarded.viewModel;

public class RewardedViewModel {
    public boolean skipped;

    public void skipButtonClicked() {
        skipped = true;
    }
}
