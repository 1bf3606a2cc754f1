/*
 * Dependency-injection factory that builds an AppBackgroundDetector, taking its logger from the
 * same DiConstructor that requests the instance.
 */
package di.factories;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.log.DiLogLayer;
import com.smaato.sdk.core.util.appbackground.AppBackgroundDetector;

public final class AppBackgroundDetectorFactory implements ClassFactory<AppBackgroundDetector> {
    @NonNull
    @Override
    public AppBackgroundDetector get(@NonNull DiConstructor diConstructor) {
        // Each call builds a new detector; DiRegistrar binds this factory through
        // registerSingletonFactory.
        return new AppBackgroundDetector(DiLogLayer.getLoggerFrom(diConstructor));
    }
}
