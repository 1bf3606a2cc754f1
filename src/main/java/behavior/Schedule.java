package behavior;

/** An element that takes a scheduled delay. */
public interface Schedule {
    void schedule(long delay);
}
