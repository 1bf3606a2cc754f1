package app.vast.callbacks;

import android.view.MotionEvent;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.b_2;

/**
 * Wrapper callback dealing with event from screen touches.
 */
public final class TouchEventConsumer implements Consumer<b_2> {
    public final MotionEvent event;

    /**
     * @param event screen touch event to be handled.
     */
    public TouchEventConsumer(final MotionEvent event) {
        this.event = event;
    }

    @Override
    public void accept(final b_2 vastPlayerController) {
        // The coordinates are read from the event when accept runs, not when the consumer is
        // built, and are passed on as a new TouchPointConsumer.
        final float currentX = event.getX();
        final float currentY = event.getY();
        Objects.onNotNull(vastPlayerController.e, new TouchPointConsumer(currentX, currentY));
    }
}
