// Stand-in for the mediation SDK's (BidMachine) native ad request and its builder (filed under nativead/ by the renamer).
package nativead;

import io.bidmachine.AdFormat;
import io.bidmachine.AdPlacementConfig;
import io.bidmachine.AdRequest;

public final class NativeRequest extends AdRequest<NativeRequest, Object, Object> {
    public NativeRequest() {
        super(AdFormat.NATIVE);
    }

    public static final class Builder extends AdRequest.AdRequestBuilderImpl<NativeRequest> {
        public Builder(AdPlacementConfig config) {
            super(config);
        }

        @Override
        public NativeRequest build() {
            return new NativeRequest();
        }
    }
}
