package app.tasks;

import com.adsurge.adn.b0.b_2;

import io.bidmachine.InitializationCallback;

/**
 * Runnable that calls its target, chosen by the action code:
 * action 0 calls the container's {@code c()}, any other action reports initialization.
 */
public final class InitCallbackTask implements Runnable {
    public final int action; // Operation code
    public final Object target; // Target object (b_2 or InitializationCallback)

    /**
     * Creates a new InitCallbackTask.
     *
     * @param target The target object (b_2 or InitializationCallback)
     * @param opCode The operation code choosing the call to make
     */
    public InitCallbackTask(Object target, int opCode) {
        this.action = opCode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                handleContainerConfig();
                break;
            default:
                handleSdkConfig();
                break;
        }
    }

    private void handleContainerConfig() {
        b_2 container = (b_2) target;
        container.c();
    }

    private void handleSdkConfig() {
        InitializationCallback callback = (InitializationCallback) target;
        callback.onInitialized();
    }
}
