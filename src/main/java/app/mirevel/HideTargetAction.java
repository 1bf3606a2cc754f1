/*
 * Coroutine body that looks up an element by id on the controller and, when it is a
 * VisibilityChanger, posts a hide without a fade to the main thread. A missing element and one of
 * another type are reported through the controller's log helpers instead. Nothing in the body
 * suspends, so one invokeSuspend call does all the work and returns Unit.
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
 * Hides an element at once.
 */
public final class HideTargetAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdAnimationController controller;
    public final String adId;

    public HideTargetAction(AdAnimationController controller, String adId, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
        this.adId = adId;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any lookup.
        ResultKt.throwOnFailure(result);

        final Object ad = controller.findElement(adId);

        // A null adId also ends here, because findElement gives null for it.
        if (ad == null) {
            AdAnimationController.reportMissing(controller, "hide", adId);
        } else if (VisibilityChanger.class.isInstance(ad)) {
            if (VisibilityChanger.class.isInstance(ad)) {
                MainThread.post(new Action() {
                    @Override
                    public void perform() {
                        VisibilityChanger changer = (VisibilityChanger) ad;
                        // With animate false, changeVisibility performs the hide at once and then
                        // refreshes the player.
                        AdAnimationController.changeVisibility(controller, changer, false, false, new HideAction(changer));
                    }
                });
            }
        } else {
            AdAnimationController.reportWrongType(controller, "hide", adId, "VisibilityChanger");
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new HideTargetAction(controller, adId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create makes a copy holding the same controller and adId, bound to the given
        // continuation, and that copy runs the body.
        return ((HideTargetAction) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
