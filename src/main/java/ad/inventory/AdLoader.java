/*
 * Links a fullscreen callback to the InternalAdCallbacks base for a showable ad type, and makes
 * the loader an AdEventListener.
 */
package ad.inventory;

import androidx.annotation.NonNull;

import mediation.FullscreenAdCallback;

public class AdLoader<InternalAdType extends ShowableInternalAd> extends InternalAdCallbacks<InternalAdType, FullscreenAdCallback> implements AdEventListener {

    public AdLoader(@NonNull FullscreenAdCallback callback, @NonNull BaseAdAdapter networkAdapter) {
        super(callback);
    }

}
