package tasks;

/** A Runnable whose failures go to onError instead of the thread that runs it. */
public interface SafeRunnable extends Runnable {
    void runSafely() throws Exception;

    default void onError(Throwable throwable) {}

    @Override
    default void run() {
        try {
            runSafely();
        } catch (Throwable t) {
            onError(t);
        }
    }
}
