package app.unity.signals;

/** Interface for getting signals collection results. */
public interface SignalsCollectionListener {

    /** Called when signal collection is completed successfully. */
    void onSignalsCollected(String signals);

    /** Called when signal collection is terminated with errors. */
    void onSignalsCollectionFailed(String error);
}
