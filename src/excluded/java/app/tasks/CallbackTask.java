package app.tasks;

import androidx.window.embedding.ExtensionEmbeddingBackend;

import com.adsurge.adn.ads.AdSurgeAd;
import com.google.android.exoplayer2.util.Util;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.W1;
import com.ironsource.O9;
import com.ironsource.Pd;

import java.util.ArrayList;

import futures.InputFuture;
import futures.OutputFuture;

/**
 * Runnable that forwards its payload to its dispatcher.
 * The action code picks which dispatcher type and call is used.
 */
public final class CallbackTask implements Runnable {
    public final int action; // Operation code
    public final Object dispatcher; // Target object
    public final Object payload; // Data payload

    /**
     * Creates a new CallbackTask.
     *
     * @param opCode The operation code choosing the call to make
     * @param target The target object
     * @param data The data payload
     */
    public CallbackTask(int opCode, Object target, Object data) {
        this.action = opCode;
        this.dispatcher = target;
        this.payload = data;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                handleLoaded();
                break;
            case 1:
                handleSplitChange();
                break;
            case 2:
                handleInitialState();
                break;
            case 3:
                handleSyncBackup();
                break;
            default:
                handleFormVisible();
                break;
        }
    }

    private void handleLoaded() {
        com.adsurge.adn.b0.a_2 callback = (com.adsurge.adn.b0.a_2) dispatcher;
        AdSurgeAd callbackData = (AdSurgeAd) payload;
        callback.d(callbackData);
    }

    private void handleSplitChange() {
        ExtensionEmbeddingBackend.SplitListenerWrapper updater = (ExtensionEmbeddingBackend.SplitListenerWrapper) dispatcher;
        ArrayList stateInfo = (ArrayList) payload;
        ExtensionEmbeddingBackend.SplitListenerWrapper.a(updater, stateInfo);
    }

    private void handleInitialState() {
        OutputFuture completionHandler = (OutputFuture) dispatcher;
        InputFuture completionData = (InputFuture) payload;
        Util.a(completionHandler, completionData);
    }

    private void handleSyncBackup() {
        Pd timer = (Pd) dispatcher;
        O9 ironSourceMireVel = (O9) payload;
        Pd.b(timer, ironSourceMireVel);
    }

    private void handleFormVisible() {
        W1 configurator = (W1) dispatcher;
        W1.b(configurator, (AdMetaInfo) payload);
    }
}
