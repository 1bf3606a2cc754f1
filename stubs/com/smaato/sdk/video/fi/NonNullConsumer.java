// Stand-in for Smaato's com.smaato.sdk.video.fi.NonNullConsumer, reached only by a merged branch of
// ad.inventory.AdStoreCallback.
package com.smaato.sdk.video.fi;

public interface NonNullConsumer<T> {
    void accept(T value);
}
