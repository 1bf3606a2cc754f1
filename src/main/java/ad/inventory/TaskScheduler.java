package ad.inventory;

/**
 * Marker type for schedulers of delayed advertisement tasks.
 */
public interface TaskScheduler {
}
