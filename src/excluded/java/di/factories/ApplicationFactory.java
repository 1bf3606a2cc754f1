/*
 * Factory that hands out the Application given to its constructor and ignores the DiConstructor,
 * so every lookup through it yields the same instance.
 */
package di.factories;

import android.app.Application;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

public final class ApplicationFactory implements ClassFactory<Application> {
    public final Application application;

    public ApplicationFactory(Application application) {
        this.application = application;
    }

    @NonNull
    @Override
    public Application get(@NonNull final DiConstructor diConstructor) {
        return application;
    }
}
