package app.unity.signals;

/** Receives the collected signals as one JSON string, or why collection failed. */
public interface SignalsCollectionListener {
    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String error);
}
