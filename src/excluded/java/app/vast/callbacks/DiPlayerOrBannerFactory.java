/*
 * Dependency-injection factory whose get result depends on the type chosen at construction. Any
 * nonzero type passes the DiConstructor to BannerModuleInterface.a, and zero passes it to
 * DiPlayerLayer.j.
 */
package app.vast.callbacks;

import com.smaato.sdk.banner.injections.BannerModuleInterface;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class DiPlayerOrBannerFactory implements ClassFactory {
    public final int type;

    public DiPlayerOrBannerFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        Object object;
        if (this.type != 0) {
            object = BannerModuleInterface.a(diConstructor);
        } else {
            object = DiPlayerLayer.j(diConstructor);
        }
        return object;
    }
}
