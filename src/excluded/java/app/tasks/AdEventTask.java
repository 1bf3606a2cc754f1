package app.tasks;

import com.adsurge.adn.ads.AdSurgeAd;
import com.smaato.sdk.interstitial.InterstitialRequestError;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;

/**
 * Runnable that forwards its payload to its target.
 * The action code picks which target type and call is used.
 */
public final class AdEventTask implements Runnable {
    public final int action; // Operation code
    public final Object target; // Target object
    public final Object payload; // Data payload

    /**
     * Creates a new AdEventTask.
     *
     * @param opCode The operation code choosing the call to make
     * @param dispatcher The target object
     * @param eventData The data payload
     */
    public AdEventTask(int opCode, Object dispatcher, Object eventData) {
        this.action = opCode;
        this.target = dispatcher;
        this.payload = eventData;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                handleAdDisplay();
                break;
            default:
                handleAdScreen();
                break;
        }
    }

    private void handleAdDisplay() {
        com.adsurge.adn.b0.a_2 listener = (com.adsurge.adn.b0.a_2) target;
        AdSurgeAd eventData = (AdSurgeAd) payload;
        listener.b(eventData);
    }

    private void handleAdScreen() {
        EventListenerNotifications listener = (EventListenerNotifications) target;
        InterstitialRequestError eventData = (InterstitialRequestError) payload;
        EventListenerNotifications.f(listener, eventData);
    }
}
