package app.mirevel;

import behavior.Action;

import ui.VisibilityChanger;

/**
 * Action that sets the held visibility changer to visible.
 */
public final class UnhideAction implements Action {
    public final VisibilityChanger adVisibilityChanger;

    public UnhideAction(VisibilityChanger changer) {
        this.adVisibilityChanger = changer;
    }

    @Override
    public final void perform() {
        this.adVisibilityChanger.setVisible(true);
    }
}
