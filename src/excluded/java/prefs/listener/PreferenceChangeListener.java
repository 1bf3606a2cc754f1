package prefs.listener;

import android.content.SharedPreferences;

import channels.ChangeSink;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final ChangeSink sink;

    public PreferenceChangeListener(ChangeSink changeSink) {
        this.sink = changeSink;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // Only the changed key is forwarded, not its value or the preferences instance.
        this.sink.offer(str);
    }
}
