/*
 * Coroutine body that flips one element's visibility. It finds the element by id on the controller
 * and, when it is a VisibilityChanger, posts to the main thread a change to the opposite state,
 * applied without a fade. Missing elements and elements of another type are only logged. Nothing
 * in the body suspends, so one invokeSuspend call does all the work.
 */
package app.mirevel;

import behavior.Action;
import ui.VisibilityChanger;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ui.MainThread;

/**
 * Shows a hidden element, or hides a shown one, at once.
 */
public final class ToggleTargetAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdAnimationController controller;
    public final String adId;

    public ToggleTargetAction(AdAnimationController controller, String adId, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
        this.adId = adId;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        final Object ad = controller.findElement(adId);

        // A null adId also ends here, because findElement gives null for it.
        if (ad == null) {
            AdAnimationController.reportMissing(controller, "toggle", adId);
        } else if (VisibilityChanger.class.isInstance(ad)) {
            if (VisibilityChanger.class.isInstance(ad)) {
                MainThread.post(new Action() {
                    @Override
                    public void perform() {
                        VisibilityChanger changer = (VisibilityChanger) ad;
                        // The state is read when the posted action runs, not when the job runs. A
                        // shown element gives visible false and a HideAction; a hidden one gives
                        // true and an UnhideAction.
                        boolean visible = !changer.isVisible();
                        Action change = visible ? new UnhideAction(changer) : new HideAction(changer);
                        // With animate false, changeVisibility performs the change at once and
                        // refreshes the player, whichever way it goes.
                        AdAnimationController.changeVisibility(controller, changer, visible, false, change);
                    }
                });
            }
        } else {
            AdAnimationController.reportWrongType(controller, "toggle", adId, "VisibilityChanger");
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ToggleTargetAction(controller, adId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a copy bound to the given continuation and runs its body with Unit as the resume
        // value.
        return ((ToggleTargetAction) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
