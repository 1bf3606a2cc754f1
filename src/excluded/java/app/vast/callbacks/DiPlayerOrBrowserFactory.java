/*
 * Dependency-injection factory whose get result depends on the type chosen at construction. Any
 * nonzero type passes the DiConstructor to DiBrowserLayer.g, and zero passes it to
 * DiPlayerLayer.A.
 */
package app.vast.callbacks;

import com.smaato.sdk.core.browser.DiBrowserLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class DiPlayerOrBrowserFactory implements ClassFactory {
    public final int type;

    public DiPlayerOrBrowserFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        Object object;
        if (this.type != 0) {
            object = DiBrowserLayer.g(diConstructor);
        } else {
            object = DiPlayerLayer.A(diConstructor);
        }
        return object;
    }
}
