/*
 * Coroutine body with two controllers. owner is used for the lookup by id and for reports.
 * controller receives the visibility change, which is posted to the main thread when the element
 * implements VisibilityChanger. It never suspends and returns Unit at once. create carries both
 * controllers, the id and fadeTimeMillis into a fresh job with the new continuation, and invoke
 * runs that copy.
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
 * Makes an ad visible through the given controller.
 */
public final class ShowJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdAnimationController owner;
    public final String adId;
    public final AdAnimationController controller;
    /**
     * Only whether this is null matters here. Its numeric value is never passed on.
     */
    public final Integer fadeTimeMillis;

    public ShowJob(AdAnimationController controller, String adId, Continuation continuation, AdAnimationController controller2, Integer fadeTimeMillis) {
        super(2, continuation);
        this.owner = controller;
        this.adId = adId;
        this.controller = controller2;
        this.fadeTimeMillis = fadeTimeMillis;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        // The lookup and any missing or wrong-type report use owner, not controller.
        final Object ad = owner.findElement(adId);

        if (ad == null) {
            AdAnimationController.reportMissing(owner, "show", adId);
        } else if (VisibilityChanger.class.isInstance(ad)) {
            if (VisibilityChanger.class.isInstance(ad)) {
                MainThread.post(new Action() {
                    @Override
                    public void perform() {
                        VisibilityChanger adVisibilityChanger = (VisibilityChanger) ad;
                        // For example, 300 gives true and null gives false; any non-null value,
                        // even 0, gives true.
                        boolean show = fadeTimeMillis != null;
                        UnhideAction unhide = new UnhideAction(adVisibilityChanger);

                        // The element, the fixed true, the flag derived from fadeTimeMillis, and
                        // an UnhideAction on the same element are handed to changeVisibility on
                        // the second controller.
                        AdAnimationController.changeVisibility(
                            controller,
                            adVisibilityChanger,
                            true,
                            show,
                            unhide
                        );
                    }
                });
            }
        } else {
            AdAnimationController.reportWrongType(owner, "show", adId, "VisibilityChanger");
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowJob(owner, adId, continuation, controller, fadeTimeMillis);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShowJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
