/*
 * Factory that returns the https-only flag fixed at construction, boxed as a Boolean; DiRegistrar
 * binds it under the name "https_only".
 */
package di.factories;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

public final class HttpsOnlyFactory implements ClassFactory<Boolean> {
    public final boolean httpsOnly;

    public HttpsOnlyFactory(final boolean httpsOnly) {
        this.httpsOnly = httpsOnly;
    }

    @NonNull
    @Override
    public Boolean get(@NonNull final DiConstructor diConstructor) {
        // Autoboxing a primitive never yields null, so the NonNull contract holds.
        return httpsOnly;
    }
}
