// Stand-in for the mediation SDK's (BidMachine) banner ad request and its builder (filed under banner/ by the renamer).
package banner;

import io.bidmachine.AdFormat;
import io.bidmachine.AdPlacementConfig;
import io.bidmachine.AdRequest;

public final class BannerRequest extends AdRequest<BannerRequest, Object, Object> {
    public BannerRequest() {
        super(AdFormat.BANNER);
    }

    public static final class Builder extends AdRequest.AdRequestBuilderImpl<BannerRequest> {
        public Builder(AdPlacementConfig config) {
            super(config);
        }

        @Override
        public BannerRequest build() {
            return new BannerRequest();
        }
    }
}
