package ui;

import android.os.Handler;
import android.os.Looper;

import behavior.Action;

/** Runs template changes on the main thread. */
public final class MainThread {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThread() {}

    public static void post(Action action) {
        handler.post(action::perform);
    }
}
