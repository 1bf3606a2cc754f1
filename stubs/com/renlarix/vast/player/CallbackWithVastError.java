/* Stand-in for the RenlaRix ads SDK's VAST player (not on any registry): called members only. */
package com.renlarix.vast.player;

/** Gets a result, or null and the VAST error that stopped it. */
public interface CallbackWithVastError<T> {
    void onComplete(T result, VastError error);
}
