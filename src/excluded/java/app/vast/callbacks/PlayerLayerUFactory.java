/*
 * Adapts DiPlayerLayer.u to ClassFactory so a DI container can build an object from a
 * DiConstructor; the cast to T is unchecked.
 */
package app.vast.callbacks;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

/**
 * Wrapper callback creating player layer.
 */
public final class PlayerLayerUFactory<T> implements ClassFactory<T> {

    public PlayerLayerUFactory() {
    }

    @Override
    public T get(final DiConstructor diConstructor) {
        return (T) DiPlayerLayer.u(diConstructor);
    }
}
