/*
 * Callback invoked when a result is ready, with a StringCallback that may be null.
 */
package app.callback;

import androidx.annotation.Nullable;

public interface ResultCallback {
    void onResultReady(@Nullable StringCallback stringCallback);
}
