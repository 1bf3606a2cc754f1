package app.mirevel;

import behavior.Action;

import ui.VisibilityChanger;

/**
 * Action that sets the held visibility changer to not visible.
 */
public final class HideAction implements Action {
    public final VisibilityChanger adVisibilityChanger;

    public HideAction(VisibilityChanger changer) {
        this.adVisibilityChanger = changer;
    }

    @Override
    public final void perform() {
        this.adVisibilityChanger.setVisible(false);
    }
}
