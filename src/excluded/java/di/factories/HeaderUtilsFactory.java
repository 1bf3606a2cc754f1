/*
 * Factory that builds a new HeaderUtils with no dependencies, ignoring the DiConstructor;
 * DiRegistrar binds it through registerSingletonFactory.
 */
package di.factories;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.util.HeaderUtils;

public final class HeaderUtilsFactory implements ClassFactory<HeaderUtils> {
    @NonNull
    @Override
    public HeaderUtils get(@NonNull final DiConstructor diConstructor) {
        return new HeaderUtils();
    }
}
