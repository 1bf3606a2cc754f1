/*
 * Stateless runner that hands whichever ActivityHandler it receives to ActivityHandler.K.
 */
package com.adjust.sdk;

public final class ActivityHandlerRunner implements IRunActivityHandler {
    @Override
    public final void run(final ActivityHandler activityHandler) {
        ActivityHandler.K(activityHandler);
    }
}
