/*
 * Derives an HTTP client from the shared one held by the header data, with redirects turned off.
 */
package net.jalvovia;

import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;

public final class HttpClientProvider implements Function0<Object> {

    public final AdPrefsHeaderData headerData;

    public HttpClientProvider(AdPrefsHeaderData adPrefsHeaderData) {
        this.headerData = adPrefsHeaderData;
    }

    @Override 
    public final Object invoke() {
        OkHttpClient okHttpClient = this.headerData.holder.get();
        // newBuilder keeps the base client's settings and pools, and 3xx responses now reach the
        // caller instead of being followed.
        return okHttpClient.newBuilder().followSslRedirects(false).followRedirects(false).build();
    }
}
