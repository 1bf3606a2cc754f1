package app.mirevel;

import io.bidmachine.BidToken;

import util.MessageSupplier;

// Cut: the merged AppLovin branch (apply: com.applovin.impl.sdk.ad.b_2.C, an R8 bridge no published SDK has)
// and the ad-session branch (execute: AdSession, RemoveAction and model.Phase, not in the tree); see README.
public final class BidTokenHandler implements MessageSupplier {
    public final Object value;

    public BidTokenHandler(Object obj) {
        this.value = obj;
    }

    @Override
    public Object get() {
        return "" + ((BidToken) this.value).getId();
    }
}
