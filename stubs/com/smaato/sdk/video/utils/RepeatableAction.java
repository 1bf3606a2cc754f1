/* Stand-in for the Smaato SDK (an ad service with its VAST video player): called members only. */
package com.smaato.sdk.video.utils;

/** An action that the player repeats while the video plays (its progress poll). */
public class RepeatableAction {
    public interface Listener {
        void doAction();
    }
}
