/*
 * When accepted, fills a DiRegistry with the core bindings. It registers two Boolean flags and the
 * SOMA API URL under string names, and the Application under its class. It also adds singleton
 * factories for app metadata, config checking, background detection, headers and SDK
 * configuration. The flags and Application come from the constructor, and the manifest entries are
 * passed on to AppConfigCheckerFactory.
 */
package di.factories;

import android.app.Application;

import com.smaato.sdk.core.SdkConfiguration;
import com.smaato.sdk.core.appconfigcheck.AppConfigChecker;
import com.smaato.sdk.core.appconfigcheck.ExpectedManifestEntries;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.AppMetaData;
import com.smaato.sdk.core.util.HeaderUtils;
import com.smaato.sdk.core.util.SdkConfigHintBuilder;
import com.smaato.sdk.core.util.appbackground.AppBackgroundDetector;
import com.smaato.sdk.core.util.fi.Consumer;

public final class DiRegistrar implements Consumer<DiRegistry> {
    public final boolean loggingEnabled;
    public final boolean httpsOnly;
    public final Application application;
    public final ExpectedManifestEntries manifestEntries;

    /**
     * Parameter order differs from field order: httpsOnly comes first, then loggingEnabled, so
     * swapped boolean arguments silently flip both flags.
     */
    public DiRegistrar(
            boolean httpsOnly,
            boolean loggingEnabled,
            Application application,
            ExpectedManifestEntries manifestEntries) {
        this.httpsOnly = httpsOnly;
        this.loggingEnabled = loggingEnabled;
        this.application = application;
        this.manifestEntries = manifestEntries;
    }

    @Override
    public void accept(DiRegistry registry) {
        // Both Boolean bindings share a type and are told apart only by their name strings, so
        // lookups must use these exact names.
        registry.registerFactory("https_only", Boolean.class, new HttpsOnlyFactory(httpsOnly));
        registry.registerFactory("name_is_logging_enabled", Boolean.class, new LoggingEnabledFactory(loggingEnabled));
        registry.registerFactory(Application.class, new ApplicationFactory(application));

        // Bound with registerFactory, not registerSingletonFactory; SomaUrlFactory reads the URL
        // from GenericConfigProvider on each get.
        registry.registerFactory("SOMA_API_URL", String.class, new SomaUrlFactory());

        registry.registerSingletonFactory(AppMetaData.class, new AppMetaDataFactory());
        registry.registerSingletonFactory(SdkConfigHintBuilder.class, new SdkConfigHintBuilderFactory());
        registry.registerSingletonFactory(AppConfigChecker.class, new AppConfigCheckerFactory(manifestEntries));
        registry.registerSingletonFactory(AppBackgroundDetector.class, new AppBackgroundDetectorFactory());

        registry.registerSingletonFactory(HeaderUtils.class, new HeaderUtilsFactory());

        registry.registerSingletonFactory(SdkConfiguration.class, new SdkConfigurationFactory());
    }
}
