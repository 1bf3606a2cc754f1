package ad.inventory;

public interface TaskScheduler {
	/** Runs the task after delay ms; false when it can't be scheduled. */
	boolean schedule(long delay, Runnable task);
}
