/*
 * Consumer that casts its argument to DiRegistry and hands it to a static method of
 * DiAdQualityViolationReporterLayer; any other type throws ClassCastException.
 */
package smaato.di;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.violationreporter.DiAdQualityViolationReporterLayer;

public final class DiRegistryConsumer implements Consumer {

    public DiRegistryConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        DiAdQualityViolationReporterLayer.b((DiRegistry) obj);
    }
}
