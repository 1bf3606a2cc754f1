// Stand-in for the mediation SDK's (BidMachine) rewarded ad request and its builder (filed under rewarded/ by the renamer).
package rewarded;

import io.bidmachine.AdFormat;
import io.bidmachine.AdPlacementConfig;
import io.bidmachine.AdRequest;

public final class RewardedRequest extends AdRequest<RewardedRequest, Object, Object> {
    public RewardedRequest() {
        super(AdFormat.REWARDED);
    }

    public static final class Builder extends AdRequest.AdRequestBuilderImpl<RewardedRequest> {
        public Builder(AdPlacementConfig config) {
            super(config);
        }

        @Override
        public RewardedRequest build() {
            return new RewardedRequest();
        }
    }
}
