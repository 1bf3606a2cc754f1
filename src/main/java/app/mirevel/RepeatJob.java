/*
 * Coroutine body that finds an element by id through the controller. If the element is Repeatable,
 * it posts a repeat call to the main thread. A missing id or an element of another type leads only
 * to a report naming repeat and the expected type. It never suspends and returns Unit immediately.
 * create makes a fresh job from the same controller and id with the new continuation, and invoke
 * runs it at once.
 */
package app.mirevel;

import behavior.Action;
import behavior.Repeatable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ui.MainThread;

/**
 * Asks an ad to repeat.
 */
public final class RepeatJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdAnimationController controller;
    public final String adId;

    public RepeatJob(AdAnimationController controller, String adId, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
        this.adId = adId;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        // The search goes through the controller, so an id unknown to that controller counts as
        // missing.
        final Object ad = controller.findElement(adId);

        if (ad == null) {
            AdAnimationController.reportMissing(controller, "repeat", adId);
        } else if (Repeatable.class.isInstance(ad)) {
            if (Repeatable.class.isInstance(ad)) {
                // Posting queues the call, so repeat runs on the main thread after this body has
                // returned.
                MainThread.post(new Action() {
                    @Override
                    public void perform() {
                        Repeatable repeatable = (Repeatable) ad;
                        repeatable.repeat();
                    }
                });
            }
        } else {
            AdAnimationController.reportWrongType(controller, "repeat", adId, "Repeatable");
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RepeatJob(controller, adId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RepeatJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
