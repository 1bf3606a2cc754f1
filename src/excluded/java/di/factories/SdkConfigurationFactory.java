/*
 * Factory that creates a new SdkConfiguration with no dependencies, ignoring the DiConstructor;
 * DiRegistrar binds it as a singleton factory.
 */
package di.factories;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.SdkConfiguration;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

public final class SdkConfigurationFactory implements ClassFactory<SdkConfiguration> {
    @NonNull
    @Override
    public SdkConfiguration get(@NonNull DiConstructor diConstructor) {
        return new SdkConfiguration();
    }
}
