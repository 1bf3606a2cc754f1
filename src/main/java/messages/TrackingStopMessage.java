package messages;

import android.view.View;

import util.MessageSupplier;

/** Logged when a view's visibility stops being tracked. */
public final class TrackingStopMessage implements MessageSupplier {
    public final View view;

    public TrackingStopMessage(View view) {
        this.view = view;
    }

    @Override
    public Object get() {
        return "Stop tracking - " + view;
    }
}
