/*
 * Executable that casts its argument to AdProcessCallback and triggers its click processing.
 */
package io.bidmachine;

public final class ClickedCallbackExecutor implements Executable {

    @Override
    public void execute(Object callback) {
        ((AdProcessCallback) callback).processClicked();
    }

}
