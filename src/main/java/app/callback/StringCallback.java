/*
 * Callback that receives one non-null string value when it is ready.
 */
package app.callback;

import androidx.annotation.NonNull;

public interface StringCallback {
    void onValueReady(@NonNull String str);
}
