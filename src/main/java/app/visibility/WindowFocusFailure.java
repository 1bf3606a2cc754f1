/*
 * Supplies the log message for a check that failed because the view's window lacked focus,
 * appending the given view description.
 */
package app.visibility;

import util.MessageSupplier;

// 3. Window focus is not gained yet
public final class WindowFocusFailure implements MessageSupplier {

    public final String description;

    public WindowFocusFailure(String description) {
        this.description = description;
    }

    @Override
    public Object get() {
        return "Show wasn't tracked: window focus verification failed - " + description;
    }
}
