/*
 * Dependency-injection factory that answers every get by passing the DiConstructor straight to
 * DiPlayerLayer.i and returning its result.
 */
package app.vast.callbacks;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class PlayerLayerFactory implements ClassFactory {
    @Override
    public final Object get(DiConstructor diConstructor) {
        return DiPlayerLayer.i(diConstructor);
    }
}
