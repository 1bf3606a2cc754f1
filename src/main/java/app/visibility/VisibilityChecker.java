/*
 * Decides when an ad view has met a configured visibility bar for long enough, then calls the
 * listener's onViewable at most once. start attaches a pre-draw listener, and each draw posts
 * CheckTask 100 ms later unless a check is already pending. CheckTask runs eight checks in order;
 * the first failure logs a message, resets the visible run unless an impression was reported, and
 * reposts the check. When every check passes and the listener agrees, StopTask is posted for
 * requiredTimeMillis, and stop then reports the impression if that much time has elapsed and tears
 * everything down.
 */
package app.visibility;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import core.Logger;
import core.MainThread;
import core.VisibilityConfig;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import messages.TrackingStartMessage;
import messages.TrackingStopMessage;

import tasks.SafeRunnable;

public final class VisibilityChecker {

    /**
     * Held weakly; start and CheckTask stop tracking once the reference has been cleared.
     */
    @NonNull public final WeakReference<View> viewRef;
    @NonNull public final VisibilityConfig config;
    @NonNull public final VisibilityCallback listener;

    /**
     * Each is created once, so stop can remove the same instances from the view tree observer and
     * the handler.
     */
    @NonNull public final PreDrawListener preDrawListener;
    @NonNull public final CheckTask checkTask;
    @NonNull public final StopTask stopTask;

    /**
     * Guards start and stop so that setup and teardown of the listener and callbacks do not
     * interleave.
     */
    @NonNull public final Object lock;
    /**
     * True between a successful start and the next stop; a second start while it is true does
     * nothing.
     */
    @NonNull public final AtomicBoolean checking;
    /**
     * True while a CheckTask is posted. Draws post a check only if they can flip it from false to
     * true, so at most one check is queued.
     */
    @NonNull public final AtomicBoolean pendingCheck;

    /**
     * Set when a check passes and the listener agrees to continue; later failures never reset it.
     */
    public boolean wasVisible;
    /**
     * Set in stop just before onViewable; once true, failures no longer reset the run timing.
     */
    public boolean impressionReported;
    /**
     * True while StopTask is posted for the current visible run, so later passing checks do not
     * post it again.
     */
    public boolean checkScheduled;
    /**
     * Wall-clock start of the current visible run; 0 means no run is in progress.
     */
    public long visibleSinceMillis;

    public VisibilityChecker(
            @NonNull View view, @NonNull VisibilityConfig config, @NonNull VisibilityCallback listener) {
        this.viewRef = new WeakReference<>(view);
        this.config = config;
        this.listener = listener;

        preDrawListener = new PreDrawListener();
        checkTask = new CheckTask();
        stopTask = new StopTask();

        lock = new Object();
        checking = new AtomicBoolean(false);
        pendingCheck = new AtomicBoolean(false);
    }

    /**
     * Only the first call after construction or after a stop attaches the listener; the first
     * check runs after the next draw.
     */
    public final void start() {
        synchronized (lock) {
            if (!checking.compareAndSet(false, true)) {
                return;
            }

            View view = viewRef.get();
            // A view that has already been collected cannot be tracked, so state is reset at once.
            if (view == null) {
                stop();
                return;
            }

            Logger.log(new TrackingStartMessage(view));
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            viewTreeObserver.addOnPreDrawListener(preDrawListener);
        }
    }

    /**
     * Ends tracking and is the only caller of onViewable. It reports if the current visible run
     * has lasted at least requiredTimeMillis: with 1000 ms required, a visibleSinceMillis taken
     * 1200 ms ago reports, while one taken 800 ms ago does not.
     */
    public final void stop() {
        synchronized (lock) {
            checking.set(false);

            View view = viewRef.get();
            if (view != null) {
                Logger.log(new TrackingStopMessage(view));

                long viewabilityDelay = config.requiredTimeMillis;
                // A requiredTimeMillis below 0 disables reporting here, and a visibleSinceMillis
                // of 0 means a failed check has reset the run.
                if (wasVisible
                        && !impressionReported
                        && viewabilityDelay > -1L
                        && visibleSinceMillis > 0) {
                    long elapsedMillis = System.currentTimeMillis() - visibleSinceMillis;
                    if (elapsedMillis >= viewabilityDelay) {
                        impressionReported = true;
                        listener.onViewable();
                    }
                }

                ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                // Android throws when a listener is removed from an observer that is no longer
                // alive, so only a live observer is touched.
                if (viewTreeObserver.isAlive()) {
                    viewTreeObserver.removeOnPreDrawListener(preDrawListener);
                }
            }

            // Runs even when the view is gone, so no queued check or stop task outlives tracking;
            // clearing pendingCheck lets a later start post checks again.
            MainThread.handler.removeCallbacks(checkTask);
            MainThread.handler.removeCallbacks(stopTask);
            pendingCheck.set(false);
        }
    }

    // Share of the container that the target leaves uncovered.
    public static float intersectionRatio(@NonNull Rect container, @NonNull Rect target) {
        // Example: a container at (0,0,100,100) and a target at (50,0,150,100) overlap 50 by 100,
        // giving (10000 - 5000) / 10000 = 0.5; a target that misses gives 1.
        int totalArea = container.width() * container.height();
        // A zero-area container returns 0 instead of dividing by zero.
        if (totalArea == 0) {
            return 0f;
        }

        // A negative span means there is no overlap on that axis, so it is clamped to 0.
        int overlapWidth =
                Math.max(
                        0,
                        Math.min(container.right, target.right) - Math.max(container.left, target.left));
        int overlapHeight =
                Math.max(
                        0, Math.min(container.bottom, target.bottom) - Math.max(container.top, target.top));
        int intersectionArea = overlapWidth * overlapHeight;

        return (float) (totalArea - intersectionArea) / totalArea;
    }

    /**
     * Posted requiredTimeMillis after a visible run starts; when it fires it calls stop, which
     * reports the impression if the run lasted long enough.
     */
    public final class StopTask implements SafeRunnable {
        @Override
        public void runSafely() {
            stop();
        }
    }

    /**
     * Runs on MainThread.handler. Every path that returns without calling stop reposts the check
     * 100 ms later, so the view keeps being polled even when no draws happen.
     */
    public final class CheckTask implements SafeRunnable {
        @Override
        public void runSafely() {
            StopTask stopTask = VisibilityChecker.this.stopTask;
            View view = viewRef.get();
            if (view == null) {
                stop();
                return;
            }

            // Once an impression has been reported after a visible run, nothing is left to
            // measure, so any later run ends tracking.
            if (wasVisible && impressionReported) {
                stop();
                return;
            }

            // Config values are read once per run and apply to every check below.
            long visibilityDelayMillis = config.requiredTimeMillis;
            float visibilityRatio = config.requiredVisibleRatio;
            boolean skipWindowFocusCheck = config.ignoreWindowFocus;
            boolean skipOverlapCheck = config.ignoreOverlap;
            try {
                // The view's toString labels every failure message from this run.
                String viewName = view.toString();

                // 1. Ad view itself is not visible
                if (!view.isShown()) {
                    Logger.log(new ViewCheckFailure("ad view is not visible", viewName));
                    // Each failure branch first resets the run when no impression has been
                    // reported: it cancels StopTask and zeroes the start time, so the required
                    // time must begin again.
                    if (!impressionReported) {
                        MainThread.handler.removeCallbacks(stopTask);
                        visibleSinceMillis = 0;
                        checkScheduled = false;
                    }
                    // Clearing pendingCheck first guarantees the compareAndSet below succeeds, so
                    // the check is always reposted 100 ms out.
                    pendingCheck.set(false);

                    CheckTask checkTask = VisibilityChecker.this.checkTask;
                    if (pendingCheck.compareAndSet(false, true)) {
                        MainThread.handler.removeCallbacks(checkTask);
                        MainThread.handler.postDelayed(checkTask, 100);
                    }
                    return;
                }

                // 2. Ad view alpha is 0%
                if (view.getAlpha() == 0f) {
                    Logger.log(new ViewCheckFailure("ad view alpha is 0", viewName));
                    if (!impressionReported) {
                        MainThread.handler.removeCallbacks(stopTask);
                        visibleSinceMillis = 0;
                        checkScheduled = false;
                    }
                    pendingCheck.set(false);

                    CheckTask checkTask = VisibilityChecker.this.checkTask;
                    if (pendingCheck.compareAndSet(false, true)) {
                        MainThread.handler.removeCallbacks(checkTask);
                        MainThread.handler.postDelayed(checkTask, 100);
                    }
                    return;
                }

                // 3. Window focus is not gained yet
                if (!skipWindowFocusCheck && !view.hasWindowFocus()) {
                    Logger.log(new WindowFocusFailure(viewName));
                    if (!impressionReported) {
                        MainThread.handler.removeCallbacks(stopTask);
                        visibleSinceMillis = 0;
                        checkScheduled = false;
                    }
                    pendingCheck.set(false);

                    CheckTask checkTask = VisibilityChecker.this.checkTask;
                    if (pendingCheck.compareAndSet(false, true)) {
                        MainThread.handler.removeCallbacks(checkTask);
                        MainThread.handler.postDelayed(checkTask, 100);
                    }
                    return;
                }

                // 4. Ad view area is invalid
                int viewArea = view.getWidth() * view.getHeight();
                // A zero width or height fails here, which also keeps the ratio division below
                // from dividing by zero.
                if (viewArea == 0) {
                    Logger.log(new ViewCheckFailure("ad view area is invalid", viewName));
                    if (!impressionReported) {
                        MainThread.handler.removeCallbacks(stopTask);
                        visibleSinceMillis = 0;
                        checkScheduled = false;
                    }
                    pendingCheck.set(false);

                    CheckTask checkTask = VisibilityChecker.this.checkTask;
                    if (pendingCheck.compareAndSet(false, true)) {
                        MainThread.handler.removeCallbacks(checkTask);
                        MainThread.handler.postDelayed(checkTask, 100);
                    }
                    return;
                }

                // 5. Ad view visibility ratio isn't good enough
                Rect viewRect = new Rect();
                // getGlobalVisibleRect returns false when no part of the view is visible;
                // otherwise viewRect receives the clipped visible part.
                if (!view.getGlobalVisibleRect(viewRect)) {
                    Logger.log(new ViewCheckFailure("ad view has no visible rect", viewName));
                    if (!impressionReported) {
                        MainThread.handler.removeCallbacks(stopTask);
                        visibleSinceMillis = 0;
                        checkScheduled = false;
                    }
                    pendingCheck.set(false);

                    CheckTask checkTask = VisibilityChecker.this.checkTask;
                    if (pendingCheck.compareAndSet(false, true)) {
                        MainThread.handler.removeCallbacks(checkTask);
                        MainThread.handler.postDelayed(checkTask, 100);
                    }
                    return;
                }

                // Example: a 300 by 250 view with a 300 by 125 visible rect gives 37500 / 75000 =
                // 0.5, which fails a requiredVisibleRatio of 0.6 and passes one of 0.5.
                float viewVisibilityRatio = (float) (viewRect.width() * viewRect.height()) / viewArea;
                if (viewVisibilityRatio < visibilityRatio) {
                    Logger.log(new NotVisibleFailure(viewVisibilityRatio, visibilityRatio, viewName));
                    if (!impressionReported) {
                        MainThread.handler.removeCallbacks(stopTask);
                        visibleSinceMillis = 0;
                        checkScheduled = false;
                    }
                    pendingCheck.set(false);

                    CheckTask checkTask = VisibilityChecker.this.checkTask;
                    if (pendingCheck.compareAndSet(false, true)) {
                        MainThread.handler.removeCallbacks(checkTask);
                        MainThread.handler.postDelayed(checkTask, 100);
                    }
                    return;
                }

                // 6. Find Activity content view, or else the topmost parent view
                View contentRoot = null;
                // Walks up while parents are Views, keeping the last one seen and stopping early
                // at the view whose id is android.R.id.content; without such a view, the topmost
                // View parent is used.
                ViewParent parent = view.getParent();
                while (parent instanceof View) {
                    View parentView = (View) parent;
                    contentRoot = parentView;
                    if (parentView.getId() == android.R.id.content) {
                        break;
                    }
                    parent = parent.getParent();
                }
                // Null only when the direct parent is not a View, for example when the view has no
                // parent.
                if (contentRoot == null) {
                    Logger.log(new ViewCheckFailure("no content root found", viewName));
                    if (!impressionReported) {
                        MainThread.handler.removeCallbacks(stopTask);
                        visibleSinceMillis = 0;
                        checkScheduled = false;
                    }
                    pendingCheck.set(false);

                    CheckTask checkTask = VisibilityChecker.this.checkTask;
                    if (pendingCheck.compareAndSet(false, true)) {
                        MainThread.handler.removeCallbacks(checkTask);
                        MainThread.handler.postDelayed(checkTask, 100);
                    }
                    return;
                }

                // 7. Ad view is out of window
                Rect rootRect = new Rect();
                contentRoot.getGlobalVisibleRect(rootRect);
                // Rect.intersects requires a shared area, so rects that only touch at an edge
                // count as out of window.
                if (!Rect.intersects(viewRect, rootRect)) {
                    Logger.log(new OutOfWindowFailure(viewName));
                    if (!impressionReported) {
                        MainThread.handler.removeCallbacks(stopTask);
                        visibleSinceMillis = 0;
                        checkScheduled = false;
                    }
                    pendingCheck.set(false);

                    CheckTask checkTask = VisibilityChecker.this.checkTask;
                    if (pendingCheck.compareAndSet(false, true)) {
                        MainThread.handler.removeCallbacks(checkTask);
                        MainThread.handler.postDelayed(checkTask, 100);
                    }
                    return;
                }

                // 8. Ad view is overlapped by too many views
                if (!skipOverlapCheck) {
                    // Walks from the view's parent up to the root. At each level it looks at
                    // children that come after the current view in child order, which by default
                    // draw on top of it.
                    ViewGroup rootView = (ViewGroup) view.getRootView();
                    ViewGroup viewGroup = (ViewGroup) view.getParent();
                    int intersectionCount = 0;
                    // The count accumulates across all levels, so a third overlapping visible view
                    // at any depth fails the check.
                    int requiredIntersections = 3;

                    while (viewGroup != null) {
                        int childIndex = viewGroup.indexOfChild(view);
                        for (int i = childIndex + 1; i < viewGroup.getChildCount(); i++) {
                            View otherView = viewGroup.getChildAt(i);
                            // Only VISIBLE views count; INVISIBLE and GONE ones are skipped.
                            if (otherView.getVisibility() == View.VISIBLE) {
                                int[] location = new int[2];
                                // otherRect is built from the window location plus the view's size
                                // and is then tested against the ad view's visible rect.
                                otherView.getLocationInWindow(location);
                                Rect otherRect =
                                        new Rect(
                                                location[0],
                                                location[1],
                                                location[0] + otherView.getWidth(),
                                                location[1] + otherView.getHeight());
                                if (Rect.intersects(viewRect, otherRect)) {
                                    // Example: a view covering half of viewRect gives 0.5, which
                                    // fails at once when requiredVisibleRatio is above 0.5; a
                                    // smaller overlap only adds to the count.
                                    float coveringRatio = intersectionRatio(viewRect, otherRect);
                                    if (coveringRatio < visibilityRatio) {
                                        Logger.log(
                                                new CoveringViewFailure(
                                                        coveringRatio, visibilityRatio, viewName, otherView));
                                        if (!impressionReported) {
                                            MainThread.handler.removeCallbacks(stopTask);
                                            visibleSinceMillis = 0;
                                            checkScheduled = false;
                                        }
                                        pendingCheck.set(false);

                                        CheckTask checkTask = VisibilityChecker.this.checkTask;
                                        if (pendingCheck.compareAndSet(false, true)) {
                                            MainThread.handler.removeCallbacks(checkTask);
                                            MainThread.handler.postDelayed(checkTask, 100);
                                        }
                                        return;
                                    }

                                    intersectionCount++;
                                    if (intersectionCount >= requiredIntersections) {
                                        Logger.log(new OverlappingViewsFailure(intersectionCount, viewName));
                                        if (!impressionReported) {
                                            MainThread.handler.removeCallbacks(stopTask);
                                            visibleSinceMillis = 0;
                                            checkScheduled = false;
                                        }
                                        pendingCheck.set(false);

                                        CheckTask checkTask = VisibilityChecker.this.checkTask;
                                        if (pendingCheck.compareAndSet(false, true)) {
                                            MainThread.handler.removeCallbacks(checkTask);
                                            MainThread.handler.postDelayed(checkTask, 100);
                                        }
                                        return;
                                    }
                                }
                            }
                        }

                        // Once the root has been scanned the walk ends; otherwise the current
                        // group becomes the view whose later siblings are checked next.
                        if (viewGroup != rootView) {
                            view = viewGroup;
                            viewGroup = (ViewGroup) viewGroup.getParent();
                        } else {
                            viewGroup = null;
                        }
                    }
                }
            } catch (Exception exception) {
                Logger.logError(exception);
            }

            // All checks passed, and the listener decides whether this pass counts toward the
            // visible run.
            if (listener.shouldContinue()) {
                wasVisible = true;
                // The first counted pass of a run posts StopTask for requiredTimeMillis and
                // records the start time; later passes leave that timer running.
                if (!checkScheduled && !impressionReported) {
                    MainThread.handler.postDelayed(stopTask, visibilityDelayMillis);
                    visibleSinceMillis = System.currentTimeMillis();
                    checkScheduled = true;
                }
            } else if (!impressionReported) {
                MainThread.handler.removeCallbacks(stopTask);
                visibleSinceMillis = 0;
                checkScheduled = false;
            }

            // Always reposts, so the check keeps polling every 100 ms while tracking is active.
            pendingCheck.set(false);
            CheckTask checkTask = VisibilityChecker.this.checkTask;
            if (pendingCheck.compareAndSet(false, true)) {
                MainThread.handler.removeCallbacks(checkTask);
                MainThread.handler.postDelayed(checkTask, 100);
            }
        }

        @Override
        public void onError(@NonNull Throwable throwable) {
            Logger.logError(throwable);
            pendingCheck.set(false);

            CheckTask checkTask = VisibilityChecker.this.checkTask;
            if (pendingCheck.compareAndSet(false, true)) {
                MainThread.handler.removeCallbacks(checkTask);
                MainThread.handler.postDelayed(checkTask, 100);
            }
        }
    }

    /**
     * Attached to the view tree by start; each draw pass schedules a check 100 ms out unless one
     * is already pending.
     */
    public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
        @Override
        public boolean onPreDraw() {
            CheckTask checkTask = VisibilityChecker.this.checkTask;
            if (pendingCheck.compareAndSet(false, true)) {
                MainThread.handler.removeCallbacks(checkTask);
                MainThread.handler.postDelayed(checkTask, 100);
            }
            // Returning true lets the draw go ahead; the listener only schedules work.
            return true;
        }
    }
}
