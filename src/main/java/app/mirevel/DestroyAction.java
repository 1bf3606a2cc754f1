package app.mirevel;

import behavior.Action;

import lifecycle.AdController;

/**
 * Action that releases the referenced ad controller if it is still reachable.
 */
public final class DestroyAction implements Action {
    public final AdController.Handle destroyer;

    public DestroyAction(AdController.Handle property) {
        this.destroyer = property;
    }

    @Override
    public final void perform() {
        AdController ref = destroyer.controllerRef.get();
        if (ref == null) {
            return;
        }
        AdController.release(ref);
    }
}
