/*
 * Produces the SOMA API URL by resolving GenericConfigProvider from the container and reading the
 * URL from its current configuration.
 */
package di.factories;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.remoteconfig.global.GenericConfigProvider;

public final class SomaUrlFactory implements ClassFactory<String> {

    @NonNull
    @Override
    public String get(@NonNull final DiConstructor diConstructor) {
        // Read on every call, so the result follows whatever configuration the provider holds at
        // that moment.
        return diConstructor
                .get(GenericConfigProvider.class)
                .getConfiguration()
                .getConfigUrls()
                .getSomaUrl();
    }
}
