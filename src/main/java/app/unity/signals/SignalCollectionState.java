/*
 * Holds collected signal pairs, plus an error text that stays null until set.
 */
package app.unity.signals;

import java.util.HashMap;

/** Signal collection state. */
public final class SignalCollectionState {
    public final HashMap<String, String> signals = new HashMap<>();

    public String error = null;
}
