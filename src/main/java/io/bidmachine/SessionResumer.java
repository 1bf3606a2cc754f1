/*
 * Runnable that resumes the shared session manager and swallows any throwable, so the calling
 * thread carries on.
 */
package io.bidmachine;

public final class SessionResumer implements Runnable {

    @Override
    public void run() {
        try {
            SessionManager.get().resume();
        } catch (Throwable ignore) {
        }
    }

}
