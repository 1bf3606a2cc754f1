/*
 * Builds AppMetaData from the Application and the logger, both resolved through the DiConstructor.
 */
package di.factories;

import android.app.Application;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.log.DiLogLayer;
import com.smaato.sdk.core.util.AppMetaData;

public final class AppMetaDataFactory implements ClassFactory<AppMetaData> {

    @NonNull
    @Override
    public AppMetaData get(@NonNull final DiConstructor diConstructor) {
        // The Application comes from ApplicationFactory, which returns the instance handed to
        // DiRegistrar, so the metadata describes that same application.
        return new AppMetaData(
                diConstructor.get(Application.class),
                DiLogLayer.getLoggerFrom(diConstructor)
        );
    }
}
