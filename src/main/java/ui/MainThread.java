package ui;

import behavior.Action;

/** Runs template changes on the main thread. */
public final class MainThread {
    private MainThread() {}

    public static void post(Action action) {
        core.MainThread.handler.post(action::perform);
    }
}
