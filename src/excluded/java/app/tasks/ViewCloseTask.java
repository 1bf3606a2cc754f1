package app.tasks;

import android.widget.FrameLayout;

import com.adsurge.adn.b0.b_2;

import net.pubnative.lite.sdk.mraid.MRAIDView;

/**
 * Runnable that calls into an ad view, chosen by the action code:
 * action 0 calls the container's {@code b()}, any other action closes the MRAID view.
 */
public final class ViewCloseTask implements Runnable {
    public final int action; // Operation code
    public final FrameLayout target; // The FrameLayout target (b_2 or MRAIDView)

    /**
     * Creates a new ViewCloseTask.
     *
     * @param target The FrameLayout target (b_2 or MRAIDView)
     * @param opCode The operation code choosing the call to make
     */
    public ViewCloseTask(FrameLayout target, int opCode) {
        this.action = opCode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                handleRemove();
                break;
            default:
                handleClose();
                break;
        }
    }

    private void handleRemove() {
        b_2 pubnativeContainer = (b_2) target;
        pubnativeContainer.b();
    }

    private void handleClose() {
        MRAIDView mraidView = (MRAIDView) target;
        mraidView.close();
    }
}
