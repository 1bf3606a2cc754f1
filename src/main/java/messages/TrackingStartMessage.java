package messages;

import android.view.View;

import util.MessageSupplier;

/** Logged when a view's visibility starts being tracked. */
public final class TrackingStartMessage implements MessageSupplier {
    public final View view;

    public TrackingStartMessage(View view) {
        this.view = view;
    }

    @Override
    public Object get() {
        return "Start tracking - " + view;
    }
}
