package prefs.listener

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The program's preferences and the stream of the keys that change in them.
 */
class PreferenceStore(@JvmField val prefs: SharedPreferences) {

    /** Each key changed while collected; the listener goes when collection ends. */
    fun changedKeys(): Flow<String?> = callbackFlow {
        val listener = PreferenceChangeListener(this)
        prefs.registerOnSharedPreferenceChangeListener(listener)
        val remover = PreferenceListenerRemover(this@PreferenceStore, listener)
        awaitClose { remover.invoke() }
    }
}
