/* Stand-in for the RenlaRix ads SDK (an ad service): called members only. */
package com.renlarix.sdk;

import com.renlarix.sdk.internal.repository.AdRepository;
import com.renlarix.sdk.internal.repository.AdRepositoryResponse;

/** The ad server: it answers with the ad markup that is on offer, else with 204 (no fill). */
public final class AdService {
    public interface LoadCallback {
        void onLoaded(AdRepositoryResponse response, int errorCode);
    }

    public static String offeredAdMarkup;

    private AdService() {}

    public static void loadAd(AdRepository repository, LoadCallback callback) {
        String markup = offeredAdMarkup;
        if (markup != null) callback.onLoaded(new AdRepositoryResponse(markup), 0);
        else callback.onLoaded(null, 204);
    }
}
