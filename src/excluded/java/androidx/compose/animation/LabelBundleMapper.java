/*
 * Three separate pieces live here with no shared state: a Compose node-setup helper, a mapper that
 * rebuilds a media Label from a Bundle, and a feature callback.
 */
package androidx.compose.animation;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.media3.common.Label;

import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;

import op.ObjectMapper;

public final class LabelBundleMapper implements ObjectMapper, FeatureManager.Callback {
    /**
     * Each set_impl_2 call pairs a value with the companion setter that stores it. The measure
     * policy goes through composer and the resolved composition locals go through composer2, in
     * that order.
     */
    public static void setNodeState(ComposeUiNode.Companion companion, Composer composer, MeasurePolicy measurePolicy, Composer composer2, CompositionLocalMap compositionLocalMap) {
        Updater.set_impl_2(composer, measurePolicy, companion.getSetMeasurePolicy());
        Updater.set_impl_2(composer2, compositionLocalMap, companion.getSetResolvedCompositionLocals());
    }

    @Override // op.ObjectMapper
    public Object apply(Object obj) {
        // The input must be a Bundle or the cast throws.
        return Label.fromBundle((Bundle) obj);
    }

    @Override // com.facebook.internal.FeatureManager.Callback
    public void onCompleted(boolean z11) {
        // Forwards the feature-check result unchanged to the SDK's static f.
        FacebookSdk.f(z11);
    }
}
