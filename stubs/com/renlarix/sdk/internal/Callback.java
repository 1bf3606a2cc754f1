/* Stand-in for the RenlaRix ads SDK (an ad service): called members only. */
package com.renlarix.sdk.internal;

public interface Callback<T> {
    void onResult(T result);
}
