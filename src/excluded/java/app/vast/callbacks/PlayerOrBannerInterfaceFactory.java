/*
 * Supplies objects to a DI container through ClassFactory. The type given at construction chooses
 * whether DiPlayerLayer.y or BannerModuleInterface.f builds the result from the DiConstructor.
 */
package app.vast.callbacks;

import com.smaato.sdk.banner.injections.BannerModuleInterface;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

/**
 * Wrapper callback creating player and banner interfaces.
 */
public final class PlayerOrBannerInterfaceFactory<T> implements ClassFactory<T> {

    public final int type;

    /**
     * @param type type identification.
     */
    public PlayerOrBannerInterfaceFactory(final int type) {
        this.type = type;
    }

    @Override
    public T get(final DiConstructor diConstructor) {
        // Only 0 selects the player layer; 1 and every other value, negative included, fall to the
        // banner module.
        switch (type) {
            case 0:
                return (T) DiPlayerLayer.y(diConstructor);
            case 1:
            default:
                return (T) BannerModuleInterface.f(diConstructor);
        }
    }
}
