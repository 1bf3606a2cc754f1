/*
 * Mapper that rebuilds a media Format from a Bundle through Format.fromBundle, plus a static
 * helper that logs a warning.
 */
package androidx.compose.foundation.text.input.internal;

import android.os.Bundle;
import android.util.Log;

import androidx.media3.common.Format;

import mapping.Mapper;

public final class h2_2 implements Mapper {
    public static void a(int value, String message, String tag) {
        // Message and value are joined with no separator; for example, "count=" and 3 give
        // "count=3".
        Log.w(tag, message + value);
    }

    @Override
    public Object apply(Object bundle) {
        return Format.fromBundle((Bundle) bundle);
    }
}
