/*
 * VisibilityChecker asks this listener whether to keep counting and notifies it once viewable.
 */
package app.visibility;

public interface VisibilityCallback {

    void onViewable();

    boolean shouldContinue();
}
