/*
 * Marks an EditText as a handwriting delegate through the platform method
 * setIsHandwritingDelegate.
 */
package androidx.compose.foundation.text.input.internal;

import android.widget.EditText;

public final class HandwritingDelegateHelper {
    public static void setHandwritingDelegate(EditText editText) {
        editText.setIsHandwritingDelegate(true);
    }
}
