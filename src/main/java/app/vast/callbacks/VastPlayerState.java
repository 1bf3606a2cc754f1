/*
 * States paired with VastPlayerEvent in the player StateMachine type.
 */
package app.vast.callbacks;

public enum VastPlayerState {
    SHOW_VIDEO,
    SHOW_COMPANION,
    CLOSE_PLAYER,
    PAUSE_PLAYER,
    IDLE_PLAYER,
    VIDEO_COMPLETED_BEFORE_PAUSE,
    SHOW_COMPANION_AFTER_CLICK;
}
