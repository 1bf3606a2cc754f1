/*
 * Class factory for the Smaato DI container whose get passes the constructor unchanged to a static
 * method of DiAdQualityViolationReporterLayer and returns the result.
 */
package smaato.di;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.violationreporter.DiAdQualityViolationReporterLayer;

public final class DiConstructorFactory implements ClassFactory {

    public DiConstructorFactory() {
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        return DiAdQualityViolationReporterLayer.e(diConstructor);
    }
}
