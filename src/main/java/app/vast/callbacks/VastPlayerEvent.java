/*
 * Events that drive the player StateMachine; ClickedRunnable sends CLICKED.
 */
package app.vast.callbacks;

public enum VastPlayerEvent {
    VIDEO_COMPLETED,
    VIDEO_SKIPPED,
    CLOSE_BUTTON_CLICKED,
    CLICKED,
    ERROR,
    RESUME;
}
