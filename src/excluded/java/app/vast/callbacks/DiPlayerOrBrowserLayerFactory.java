/*
 * Dependency-injection factory whose get result depends on the type chosen at construction. Any
 * nonzero type passes the DiConstructor to DiBrowserLayer.f, and zero passes it to
 * DiPlayerLayer.s.
 */
package app.vast.callbacks;

import com.smaato.sdk.core.browser.DiBrowserLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class DiPlayerOrBrowserLayerFactory implements ClassFactory {
    public final int type;

    public DiPlayerOrBrowserLayerFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        Object object;
        if (this.type != 0) {
            object = DiBrowserLayer.f(diConstructor);
        } else {
            object = DiPlayerLayer.s(diConstructor);
        }
        return object;
    }
}
