/*
 * Supplies the log message for an ad view whose visible area misses the current window, appending
 * the given view description.
 */
package app.visibility;

import util.MessageSupplier;

// 7. Ad view is out of window
public final class OutOfWindowFailure implements MessageSupplier {

    public final String description;

    public OutOfWindowFailure(String description) {
        this.description = description;
    }

    @Override
    public Object get() {
        return "Show wasn't tracked: ad view is out of current window - " + description;
    }
}
