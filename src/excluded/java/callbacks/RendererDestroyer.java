/*
 * Consumer that takes a NativeAdRenderer, clears the nativeAdRendererRef reached through its
 * owner, then calls the renderer's onDestroyView.
 */
package callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.nativead.NativeAdRenderer;
import com.smaato.sdk.nativead.viewmodel.NativeAdViewModel$a;

public final class RendererDestroyer implements Consumer {
    public final NativeAdViewModel$a owner;

    public RendererDestroyer(NativeAdViewModel$a owner) {
        this.owner = owner;
    }

    public final void accept(Object obj) {
        // A non-renderer argument throws ClassCastException here, before the reference is cleared.
        NativeAdRenderer renderer = (NativeAdRenderer)obj;
        this.owner.this$0.nativeAdRendererRef.clear();
        renderer.onDestroyView();
    }
}
