/*
 * Converts a resource-loading failure into the exception the ad presenter builder reports. Three
 * loader error types map to builder error codes, and any other type is rejected.
 */
package com.smaato.sdk.core.ad;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.resourceloader.ResourceLoader;
import com.smaato.sdk.core.resourceloader.ResourceLoaderException;

public final class AdPresenterBuilderErrorMapper {

    private AdPresenterBuilderErrorMapper() {
    }

    @NonNull
    public static AdPresenterBuilderException mapError(@NonNull ResourceLoaderException resourceLoaderException) {
        final AdPresenterBuilder.Error errorCode;
        switch (resourceLoaderException.getErrorType()) {
            // The only renamed case: EXPIRED_WINNING_RESOURCE becomes RESOURCE_EXPIRED, while the
            // two transport errors keep their names.
            case EXPIRED_WINNING_RESOURCE:
                errorCode = AdPresenterBuilder.Error.RESOURCE_EXPIRED;
                break;
            case TRANSPORT_IO_ERROR:
                errorCode = AdPresenterBuilder.Error.TRANSPORT_IO_ERROR;
                break;
            case TRANSPORT_GENERIC:
                errorCode = AdPresenterBuilder.Error.TRANSPORT_GENERIC;
                break;
            // Any other loader error type throws IllegalArgumentException instead of returning, so
            // callers should pass only the three handled types.
            default:
                throw new IllegalArgumentException(String.format("Unexpected %s: %s", ResourceLoader.Error.class.getSimpleName(), resourceLoaderException));
        }
        // The builder exception gets both the mapped code and the original loader exception.
        return new AdPresenterBuilderException(errorCode, resourceLoaderException);
    }
}
