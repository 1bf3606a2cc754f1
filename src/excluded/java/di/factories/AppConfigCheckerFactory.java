/*
 * Builds an AppConfigChecker from three inputs: the logger taken from the DiConstructor, the
 * expected manifest entries fixed when the factory is created, and the AppMetaData resolved from
 * the container.
 */
package di.factories;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.appconfigcheck.AppConfigChecker;
import com.smaato.sdk.core.appconfigcheck.ExpectedManifestEntries;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.log.DiLogLayer;
import com.smaato.sdk.core.util.AppMetaData;

public final class AppConfigCheckerFactory implements ClassFactory<AppConfigChecker> {

    public final ExpectedManifestEntries manifestEntries;

    public AppConfigCheckerFactory(final ExpectedManifestEntries manifestEntries) {
        this.manifestEntries = manifestEntries;
    }
    @NonNull
    @Override
    public AppConfigChecker get(@NonNull final DiConstructor diConstructor) {
        // AppMetaData is resolved from the container on each call, so its binding, which
        // DiRegistrar supplies through AppMetaDataFactory, must be present in the registry.
        return new AppConfigChecker(
                DiLogLayer.getLoggerFrom(diConstructor),
                manifestEntries,
                diConstructor.get(AppMetaData.class)
        );
    }
}
