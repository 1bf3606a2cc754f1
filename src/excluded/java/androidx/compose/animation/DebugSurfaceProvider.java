/*
 * Two unrelated helpers share this class: one runs Compose node updates and one supplies a media
 * debug surface. Neither keeps any state.
 */
package androidx.compose.animation;

import android.view.SurfaceView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.media3.common.DebugViewProvider;

import functions.Function2;

public final class DebugSurfaceProvider implements DebugViewProvider {
    /**
     * Writes num as the composite key hash through composer, then applies the deactivated-node
     * assertion through composer2. It returns the modifier setter for the caller to apply next.
     */
    public static Function2 updateNode(ComposeUiNode.Companion companion, Composer composer, Integer num, Composer composer2) {
        Updater.init_impl_2(composer, num, companion.getSetCompositeKeyHash());
        Updater.reconcile_impl(composer2, companion.getApplyOnDeactivatedNodeAssertion());
        return companion.getSetModifier();
    }

    @Override // androidx.media3.common.DebugViewProvider
    public SurfaceView getDebugPreviewSurfaceView(int i11, int i12) {
        // Passes both ints unchanged to the interface's static helper a.
        return DebugViewProvider.a(i11, i12);
    }
}
