package app.mirevel;

import behavior.ChangeListener;

/**
 * Refreshes the controller's animation player, if there is one, when the observed value changes.
 */
public final class BooleanCallback implements ChangeListener {
    public final AdAnimationController controller;

    public BooleanCallback(AdAnimationController controller) {
        this.controller = controller;
    }

    @Override
    public final void onChanged(Object result) {
        AnimationPlayer animationPlayer = controller.animationPlayer;
        if (animationPlayer != null) {
            animationPlayer.refresh();
        }
    }
}
