/*
 * When invoked, unregisters a change listener from the store's shared preferences and returns
 * Unit, so it fits a Kotlin no-argument function.
 */
package prefs.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreferenceListenerRemover implements Function0 {

    public final PreferenceStore store;

    public final PreferenceChangeListener listener;

    public PreferenceListenerRemover(PreferenceStore preferenceStore, PreferenceChangeListener preferenceChangeListener) {
        this.store = preferenceStore;
        this.listener = preferenceChangeListener;
    }

    @Override 
    public final Object invoke() {
        // It must receive the same listener instance that was registered, or nothing is removed.
        this.store.prefs.unregisterOnSharedPreferenceChangeListener(this.listener);
        return Unit.INSTANCE;
    }
}
