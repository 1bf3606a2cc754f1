package ui;

/** A template element that can be shown, hidden, and locked in its visibility. */
public interface VisibilityChanger {
    void setVisible(boolean visible);

    void lockVisibility(boolean lock);

    boolean isVisible();
}
