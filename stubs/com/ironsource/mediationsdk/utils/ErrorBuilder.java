/* Stand-in for the IronSource LevelPlay mediation SDK (a host program that loads custom adapters by reflection): called members only. */
package com.ironsource.mediationsdk.utils;

import com.ironsource.mediationsdk.logger.IronSourceError;

public final class ErrorBuilder {
    public static final int ERROR_CODE_GENERIC = 510;
    public static final int ERROR_CODE_SHOW_FAILED = 509;

    private ErrorBuilder() {}

    public static IronSourceError buildLoadFailedError(String message) {
        return new IronSourceError(ERROR_CODE_GENERIC, message);
    }

    public static IronSourceError buildShowFailedError(String placement, String adUnit) {
        return new IronSourceError(ERROR_CODE_SHOW_FAILED, adUnit + " Show Fail - " + placement);
    }
}
