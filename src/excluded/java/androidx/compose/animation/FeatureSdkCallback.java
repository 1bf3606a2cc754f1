/*
 * Holds string helpers and a feature-check callback that passes its boolean result to the Facebook
 * SDK.
 */
package androidx.compose.animation;

import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;

public final class FeatureSdkCallback implements FeatureManager.Callback {
    /**
     * Appends "true" or "false" and then the char. It returns the whole builder contents, not just
     * the added text.
     */
    public static String appendBoolean(StringBuilder sb2, boolean z11, char c11) {
        sb2.append(z11);
        sb2.append(c11);
        return sb2.toString();
    }

    public static boolean endsWithAt(int i11, String str, String str2) {
        // With i11 = 1, str = "abc@" and str2 = "@", the match is checked from index 3. A negative
        // offset makes startsWith return false.
        return str.startsWith(str2, str.length() - i11);
    }

    @Override // com.facebook.internal.FeatureManager.Callback
    public void onCompleted(boolean z11) {
        FacebookSdk.g(z11);
    }
}
