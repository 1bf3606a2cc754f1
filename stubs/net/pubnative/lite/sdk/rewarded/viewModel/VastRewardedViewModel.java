// Stand-in for HyBid's (Verve, not on Maven Central) VAST rewarded-ad view model: d(vm) is the static
// entry the SDK calls when the close button shows; it records that the ad may now be closed.
package net.pubnative.lite.sdk.rewarded.viewModel;

public class VastRewardedViewModel extends RewardedViewModel {
    public boolean closable;

    public static void d(VastRewardedViewModel viewModel) {
        viewModel.closable = true;
    }
}
