/*
 * Holds two hash-combining steps of the form (hash + acc) * multiplier, plus a feature callback
 * that forwards its result to the SDK.
 */
package androidx.compose.animation;

import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;

import collections.ImmutableList;

public final class HashCallback implements FeatureManager.Callback {
    public static int hashFloat(float f11, int i11, int i12) {
        // Returns (Float.hashCode(f11) + i11) * i12. Int overflow wraps silently.
        return (Float.hashCode(f11) + i11) * i12;
    }

    public static int hashObject(ImmutableList immutableList, int i11, int i12) {
        // Uses the same combination as hashFloat, with the list's own hashCode.
        return (immutableList.hashCode() + i11) * i12;
    }

    @Override // com.facebook.internal.FeatureManager.Callback
    public void onCompleted(boolean z11) {
        FacebookSdk.c(z11);
    }
}
