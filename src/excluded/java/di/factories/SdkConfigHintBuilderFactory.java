/*
 * Factory that creates a new SdkConfigHintBuilder with no dependencies and ignores the
 * DiConstructor; DiRegistrar binds it through registerSingletonFactory.
 */
package di.factories;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.util.SdkConfigHintBuilder;

public final class SdkConfigHintBuilderFactory implements ClassFactory<SdkConfigHintBuilder> {
    @NonNull
    @Override
    public SdkConfigHintBuilder get(@NonNull final DiConstructor diConstructor) {
        return new SdkConfigHintBuilder();
    }
}
