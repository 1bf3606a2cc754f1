/* Stand-in for the Smaato SDK (an ad service with its VAST video player): called members only. */
package com.smaato.sdk.core.util;

import com.smaato.sdk.core.util.fi.Consumer;

public final class Objects {
    private Objects() {}

    public static <T> T requireNonNull(T value) {
        if (value == null) throw new NullPointerException();
        return value;
    }

    public static <T> void onNotNull(T value, Consumer<T> consumer) {
        if (value != null) consumer.accept(value);
    }
}
