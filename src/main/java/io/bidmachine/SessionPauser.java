/*
 * Runnable that pauses the shared session manager and swallows any throwable, so the calling
 * thread carries on.
 */
package io.bidmachine;

public final class SessionPauser implements Runnable {

    @Override
    public void run() {
        try {
            SessionManager.get().pause();
        } catch (Throwable ignore) {
        }
    }

}
