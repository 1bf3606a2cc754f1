/* Stand-in for the mediation SDK's (BidMachine) session manager: called members only. */
package io.bidmachine;

/** The SDK session: the time in session stops while the app is paused. */
public final class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();
    private boolean paused;

    public static SessionManager get() { return INSTANCE; }

    public void pause() { paused = true; }

    public void resume() { paused = false; }

    public boolean isPaused() { return paused; }
}
