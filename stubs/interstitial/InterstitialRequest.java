// Stand-in for the mediation SDK's (BidMachine) interstitial ad request and its builder (filed under interstitial/ by the renamer).
package interstitial;

import io.bidmachine.AdFormat;
import io.bidmachine.AdPlacementConfig;
import io.bidmachine.AdRequest;

public final class InterstitialRequest extends AdRequest<InterstitialRequest, Object, Object> {
    public InterstitialRequest() {
        super(AdFormat.INTERSTITIAL);
    }

    public static final class Builder extends AdRequest.AdRequestBuilderImpl<InterstitialRequest> {
        public Builder(AdPlacementConfig config) {
            super(config);
        }

        @Override
        public InterstitialRequest build() {
            return new InterstitialRequest();
        }
    }
}
