/*
 * Forwards the key of each changed shared preference into a coroutine channel.
 */
package prefs.listener;

import android.content.SharedPreferences;

import kotlinx.coroutines.channels.SendChannel;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final SendChannel sink;

    public PreferenceChangeListener(SendChannel changeSink) {
        this.sink = changeSink;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // offer does not suspend, so if the channel has no room the key is not sent, and the
        // returned flag is ignored.
        this.sink.offer(key);
    }
}
