/*
 * Coroutine body that looks up an element by id through the controller. If the element implements
 * Schedule, it posts a call passing delay to the main thread. A missing id or another type is
 * reported through the controller's helpers instead. The body never suspends and returns Unit at
 * once. create copies controller, id and delay into a new job with the given continuation, and
 * invoke runs that copy.
 */
package app.mirevel;

import behavior.Action;
import behavior.Schedule;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ui.MainThread;

/**
 * Passes a schedule value to an ad.
 */
public final class ScheduleJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdAnimationController controller;
    public final String adId;
    /**
     * Passed to Schedule.schedule unchanged. Nothing here checks its sign or range.
     */
    public final long delay;

    public ScheduleJob(AdAnimationController controller, String adId, Continuation continuation, long delay) {
        super(2, continuation);
        this.controller = controller;
        this.adId = adId;
        this.delay = delay;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        final Object ad = controller.findElement(adId);

        if (ad == null) {
            AdAnimationController.reportMissing(controller, "schedule", adId);
        } else if (Schedule.class.isInstance(ad)) {
            if (Schedule.class.isInstance(ad)) {
                // The posted action captures the found element and reads delay when it runs on the
                // main thread.
                MainThread.post(new Action() {
                    @Override
                    public void perform() {
                        Schedule schedule = (Schedule) ad;
                        schedule.schedule(delay);
                    }
                });
            }
        } else {
            AdAnimationController.reportWrongType(controller, "schedule", adId, "Schedule");
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ScheduleJob(controller, adId, continuation, delay);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ScheduleJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
