/*
 * Each time the repeatable action fires, reads the current position from the owner's player. It
 * reports that position to the owner only when it differs from the last value kept in the owner's
 * h field.
 */
package app.vast.callbacks;

import com.smaato.sdk.video.utils.RepeatableAction;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.b_2;

/**
 * Repeated action reporting playback position changes to the owner.
 */
public final class ProgressRepeatAction implements RepeatableAction.Listener {

    public final b_2 owner;

    /**
     * @param owner owner of progress manager.
     */
    public ProgressRepeatAction(final b_2 owner) {
        this.owner = owner;
    }

    @Override
    public void doAction() {
        final b_2 manager = owner;
        final VideoPlayer player = manager.a;
        final long currentTime = player.getCurrentPositionMillis();

        // h is updated before a(currentTime) is called, so an unchanged position triggers no
        // report: two polls both at 5000 ms produce one call.
        if (currentTime != manager.h) {
            manager.h = currentTime;
            manager.a(currentTime);
        }
    }
}
