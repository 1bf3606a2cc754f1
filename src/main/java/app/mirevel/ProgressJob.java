/*
 * Coroutine body that looks up an element by id through the controller. If the element implements
 * Progress, it posts a call carrying position, duration and rate to the main thread. A missing id
 * or another type is reported through the controller instead. The body does no suspending work and
 * returns Unit at once. create copies all three values into a fresh job around the new
 * continuation, and invoke runs that copy.
 */
package app.mirevel;

import behavior.Action;
import behavior.Progress;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ui.MainThread;

/**
 * Passes progress values to an ad.
 */
public final class ProgressJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdAnimationController controller;
    public final String adId;
    /**
     * These are final and read by the posted action only when it runs, so onProgress receives the
     * values given at construction, however late the main thread gets to it.
     */
    public final long position, duration;
    public final float rate;

    public ProgressJob(AdAnimationController controller, String adId, Continuation continuation, long position, long duration, float rate) {
        super(2, continuation);
        this.controller = controller;
        this.adId = adId;
        this.position = position;
        this.duration = duration;
        this.rate = rate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        final Object ad = controller.findElement(adId);

        if (ad == null) {
            AdAnimationController.reportMissing(controller, "progress", adId);
        } else if (Progress.class.isInstance(ad)) {
            if (Progress.class.isInstance(ad)) {
                // The element reference is final and captured, so the posted call targets the
                // element found during the lookup even if the id later maps to something else.
                MainThread.post(new Action() {
                    @Override
                    public void perform() {
                        Progress progress = (Progress) ad;
                        progress.onProgress(position, duration, rate);
                    }
                });
            }
        } else {
            AdAnimationController.reportWrongType(controller, "progress", adId, "Progress");
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ProgressJob(controller, adId, continuation, position, duration, rate);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ProgressJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
