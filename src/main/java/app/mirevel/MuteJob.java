/*
 * Coroutine body that finds an element by id through the controller. If the element is Mutable, it
 * posts a mute call with targetSize to the main thread. Otherwise it reports either a missing id
 * or a wrong type. It never suspends and returns Unit directly. create rebuilds the job with the
 * same controller, id and targetSize around a new continuation, and invoke runs that copy at once.
 */
package app.mirevel;

import behavior.Action;
import behavior.Mutable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ui.MainThread;

/**
 * Set the mute state for an ad.
 */
public final class MuteJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdAnimationController controller;
    public final String adId;
    /**
     * Boxed and passed on unchanged, null included, so Mutable.mute receives exactly what the
     * caller supplied.
     */
    public final Integer targetSize;

    public MuteJob(AdAnimationController controller, String adId, Continuation continuation, Integer targetSize) {
        super(2, continuation);
        this.controller = controller;
        this.adId = adId;
        this.targetSize = targetSize;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        // A null result means no element has this id, and only a report is made.
        final Object ad = controller.findElement(adId);

        if (ad == null) {
            AdAnimationController.reportMissing(controller, "mute", adId);
        } else if (Mutable.class.isInstance(ad)) {
            if (Mutable.class.isInstance(ad)) {
                final Integer variable = targetSize;

                // Posting defers the call, so mute runs after this body has already returned Unit.
                MainThread.post(new Action() {
                    @Override
                    public void perform() {
                        Mutable mutable = (Mutable) ad;
                        mutable.mute(variable);
                    }
                });
            }
        } else {
            AdAnimationController.reportWrongType(controller, "mute", adId, "Mutable");
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MuteJob(controller, adId, continuation, targetSize);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MuteJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
