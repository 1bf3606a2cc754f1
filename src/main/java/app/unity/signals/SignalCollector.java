/*
 * Contract for gathering signals, either for one key or without a key, from a Context,
 * SignalOptions and a listener. Both methods return void, so results reach the caller through the
 * passed SignalCollectionState rather than a return value.
 */
package app.unity.signals;

import android.content.Context;

import scar.SignalOptions;

public interface SignalCollector {

    /** Collects signals for the given key. */
    void collectSignalsWithKey(Context context,
                               String key,
                               SignalOptions request,
                               com.unity3d.scar.adapter.common.a_2 listener,
                               SignalCollectionState callback);

    /** Collects signals. */
    void collectSignals(Context context,
                        SignalOptions request,
                        com.unity3d.scar.adapter.common.a_2 listener,
                        SignalCollectionState callback);
}
