package app.tasks;

import android.widget.RelativeLayout;

import com.adsurge.adn.ads.AdSurgeAd;
import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.inmobi.media.W1;

/**
 * Runnable that forwards its payload to its receiver.
 * The action code picks which receiver type and call is used.
 */
public final class NotifyTask implements Runnable {
    public final int action; // Operation code
    public final Object receiver; // Target object
    public final Object payload; // Data payload

    /**
     * Creates a new NotifyTask.
     *
     * @param opCode The operation code choosing the call to make
     * @param target The target object
     * @param data The data payload
     */
    public NotifyTask(int opCode, Object target, Object data) {
        this.action = opCode;
        this.receiver = target;
        this.payload = data;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                handleClicked();
                break;
            case 1:
                handleListenerChange();
                break;
            default:
                handleLoaded();
                break;
        }
    }

    private void handleClicked() {
        com.adsurge.adn.b0.a_2 notifier = (com.adsurge.adn.b0.a_2) receiver;
        AdSurgeAd notificationData = (AdSurgeAd) payload;
        notifier.c(notificationData);
    }

    private void handleListenerChange() {
        NetworkTypeObserver adDelegate = (NetworkTypeObserver) receiver;
        NetworkTypeObserver.Listener listener = (NetworkTypeObserver.Listener) payload;
        NetworkTypeObserver.a(adDelegate, listener);
    }

    private void handleLoaded() {
        W1 configurator = (W1) receiver;
        W1.a(configurator, (RelativeLayout) payload);
    }
}
