/*
 * Holds one boolean and, when run with an ActivityHandler, passes that handler together with the
 * stored flag to AdjustInstance.a.
 */
package com.adjust.sdk;

public final class ActivityHandlerFlagRunner implements IRunActivityHandler {
    public final boolean p1;
    public ActivityHandlerFlagRunner(boolean param1){
        p1 = param1;
    }
    @Override
    public final void run(final ActivityHandler activityHandler) {
        AdjustInstance.a(activityHandler,p1);
    }
}
