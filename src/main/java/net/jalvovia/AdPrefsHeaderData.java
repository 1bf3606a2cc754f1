package net.jalvovia;

import java.util.function.Supplier;

import okhttp3.OkHttpClient;

/**
 * Holds the shared OkHttpClient that {@link HttpClientProvider} copies.
 */
public final class AdPrefsHeaderData {
    public final Supplier<OkHttpClient> holder;

    public AdPrefsHeaderData(Supplier<OkHttpClient> holder) {
        this.holder = holder;
    }
}
