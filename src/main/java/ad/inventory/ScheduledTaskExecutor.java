package ad.inventory;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import common.Logging;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * {@link TaskScheduler} implementation backed by a
 * {@link ScheduledExecutorService} with a fixed-size thread pool.
 *
 * <p>The number of worker threads is derived from the available CPU cores using the formula:
 * <pre>
 * max(2, min(cores - 1, 4))
 * </pre>
 *
 * <p>This ensures:</p>
 *
 * <ul>
 *     <li>At least <b>2 threads</b> are always available.</li>
 *     <li>At most <b>4 threads</b> are used.</li>
 * </ul>
 *
 * <p>Typical distribution:</p>
 *
 * <ul>
 *     <li>1-2 cores → 2 threads</li>
 *     <li>3 cores → 2 threads</li>
 *     <li>4 cores → 3 threads</li>
 *     <li>5 cores → 4 threads</li>
 *     <li>6+ cores → 4 threads</li>
 * </ul>
 *
 * <p>Thread count is determined once when the class is loaded.</p>
 */
public final class ScheduledTaskExecutor implements TaskScheduler {

	/**
	 * Number of worker threads used by the scheduler.
	 *
	 * <p>Calculated as {@code max(2, min(cores - 1, 4))}.</p>
	 */
	public static final int threadCount = Math.max(
			2,
			Math.min(
					Runtime.getRuntime().availableProcessors() - 1,
					4
			)
	);

	/**
	 * Underlying execution service responsible for task scheduling.
	 */
	@NonNull
	@VisibleForTesting
	public final ScheduledExecutorService executor;

	/**
	 * Creates a new scheduler instance.
	 */
	public ScheduledTaskExecutor() {
		// Each instance creates its own pool of threadCount threads. For example, eight cores give
		// min(7, 4) = 4 threads.
		executor = Executors.newScheduledThreadPool(threadCount);
	}

	/**
	 * Schedules a task for future execution.
	 *
	 * <p>Any exception thrown during scheduling is caught and treated as
	 * a failure, returning {@code false}.</p>
	 *
	 * @param delay delay in milliseconds before task execution.
	 * @param task  task to execute after the delay.
	 * @return {@code true} if scheduled successfully,
	 *         {@code false} if an error occurred.
	 */
	public final boolean schedule(final long delay, @NonNull final Runnable task) {
		try {
			// schedule throws RejectedExecutionException once the executor has been shut down, and
			// NullPointerException for a null task; both end up returning false. A negative delay
			// runs the task as soon as possible.
			executor.schedule(task, delay, TimeUnit.MILLISECONDS);
			// true only means the task was queued. Exceptions thrown by the task itself are
			// captured in the returned ScheduledFuture, which is discarded, so they are not logged
			// here.
			return true;
		} catch (final Throwable e) {
			Logging.logException(e);
			return false;
		}
	}

}
