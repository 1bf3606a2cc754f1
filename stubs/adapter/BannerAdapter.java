// Stand-in for the mediation SDK's (BidMachine) unified banner adapter base class.
package adapter;

import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;

import java.util.Map;

public abstract class BannerAdapter {
    public abstract Map<String, Object> getExtras();

    public abstract void load(ContextProvider contextProvider, AdCallback callback, AdRequestParams params,
                              MediationParams mediationParams, NetworkAdUnit adUnit) throws Throwable;

    public abstract void destroy();

    public abstract void pause();
}
