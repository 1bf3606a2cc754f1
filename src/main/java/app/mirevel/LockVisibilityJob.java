/*
 * Coroutine body that looks up an element by id through the controller. If the element implements
 * VisibilityChanger, it posts the lock or unlock to the main thread. A missing id or an element of
 * another type is reported through the controller's static helpers instead. The body never
 * suspends and returns Unit at once. create copies every captured field into a fresh instance
 * bound to the new continuation, and invoke runs that copy.
 */
package app.mirevel;

import behavior.Action;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ui.MainThread;
import ui.VisibilityChanger;

/**
 * Lock or unlock an ad's visibility state.
 */
public final class LockVisibilityJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdAnimationController controller;
    public final String adId;
    public final boolean lock;

    public LockVisibilityJob(AdAnimationController controller, String adId, Continuation continuation, boolean lock) {
        // The arity 2 given to SuspendLambda matches the two-argument invoke.
        super(2, continuation);
        this.controller = controller;
        this.adId = adId;
        this.lock = lock;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before any lookup happens.
        ResultKt.throwOnFailure(result);

        // The lookup runs on whichever thread runs this body. Only the call on the element is
        // moved to the main thread.
        final Object ad = controller.findElement(adId);

        if (ad == null) {
            AdAnimationController.reportMissing(controller, "lockVisibility", adId);
        } else if (VisibilityChanger.class.isInstance(ad)) {
            if (VisibilityChanger.class.isInstance(ad)) {
                final boolean lockValue = lock;

                MainThread.post(new Action() {
                    @Override
                    public void perform() {
                        VisibilityChanger changer = (VisibilityChanger) ad;
                        changer.lockVisibility(lockValue);
                    }
                });
            }
        } else {
            AdAnimationController.reportWrongType(controller, "lockVisibility", adId, "VisibilityChanger");
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LockVisibilityJob(controller, adId, continuation, lock);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LockVisibilityJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
