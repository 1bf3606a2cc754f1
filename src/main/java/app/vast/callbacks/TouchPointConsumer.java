package app.vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.b_2;

/**
 * Wrapper callback processing screen touches.
 */
public final class TouchPointConsumer implements Consumer<b_2.a_2> {

    /**
     * The touch position is fixed at construction and passed to f0 unchanged, x first and then y.
     */
    public final float x;
    public final float y;

    /**
     * @param x screen touch x coordinate.
     * @param y screen touch y coordinate.
     */
    public TouchPointConsumer(final float x, final float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public void accept(final b_2.a_2 vastPlayerListener) {
        vastPlayerListener.f0(x, y);
    }
}
