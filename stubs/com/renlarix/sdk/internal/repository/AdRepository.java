/* Stand-in for the RenlaRix ads SDK (an ad service): called members only. */
package com.renlarix.sdk.internal.repository;

import com.renlarix.sdk.internal.Callback;

public interface AdRepository {
    void loadAd(Callback<AdRepositoryResponse> responseCallback, Callback<Integer> errorCallback);
}
