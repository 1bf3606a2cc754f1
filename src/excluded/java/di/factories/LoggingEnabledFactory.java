/*
 * Factory that returns the logging flag fixed at construction, boxed as a Boolean; DiRegistrar
 * binds it under "name_is_logging_enabled".
 */
package di.factories;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

public final class LoggingEnabledFactory implements ClassFactory<Boolean> {
    public final boolean loggingEnabled;

    public LoggingEnabledFactory(final boolean loggingEnabled) {
        this.loggingEnabled = loggingEnabled;
    }

    @NonNull
    @Override
    public Boolean get(@NonNull final DiConstructor diConstructor) {
        // Autoboxing a primitive never yields null, so NonNull holds.
        return loggingEnabled;
    }
}
