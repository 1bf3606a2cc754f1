package app.mirevel;

import behavior.Action;

import debug.DebugLog;

import ui.LogSource;

import utils.Utils;

/**
 * Action that logs the removal, hands the unit to a {@link RemovalHandler} and destroys it in the session.
 */
public final class RemoveAction implements Action {
    public final AdSession adSession;
    public final AdUnit unit;

    public RemoveAction(AdSession adSession, AdUnit unit) {
        this.adSession = adSession;
        this.unit = unit;
    }

    @Override
    public final void perform() {
        AdSession adSession = this.adSession;
        LogSource logSource = adSession.logSource;
        AdUnit unit = this.unit;
        DebugLog.log(logSource, "removeAndDestroyAdPhaseController (%s)", false, new Object[]{unit});

        Utils.withValue(unit, new RemovalHandler(adSession));
        adSession.destroyUnit(unit);
    }
}
