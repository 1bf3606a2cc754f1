/*
 * Wraps one deferred call in a Runnable, and each constructor fixes which call that is. The first
 * constructor sets b to 0, and run then calls ProfileInstaller.b with the callback, the int and
 * the object. The second sets b to 1, and run calls EventDispatcher.d with the dispatcher, the
 * listener and the int. Fields d, c and e hold that call's arguments.
 */
package androidx.profileinstaller;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;

public final class c implements Runnable {
    // Selects which dispatch run() performs.
    public final int b;
    /**
     * Holds the DiagnosticsCallback when b is 0 and the EventDispatcher when b is 1.
     */
    public final Object d;
    public final int c;
    /**
     * Holds the diagnostics payload when b is 0 and the DrmSessionEventListener when b is 1.
     */
    public final Object e;

    public c(ProfileInstaller.DiagnosticsCallback diagnosticsCallback, int i, Object obj) {
        this.b = 0;
        this.d = diagnosticsCallback;
        this.c = i;
        this.e = obj;
    }

    @Override // java.lang.Runnable
    public void run() {
        switch (this.b) {
            case 0:
                ProfileInstaller.b((ProfileInstaller.DiagnosticsCallback) this.d, this.c, this.e);
                return;
            // Only the second constructor sets b to a value other than 0, and it sets it to 1.
            default:
                DrmSessionEventListener.EventDispatcher.d((DrmSessionEventListener.EventDispatcher) this.d,
                        (DrmSessionEventListener) this.e, this.c);
                return;
        }
    }

    public c(DrmSessionEventListener.EventDispatcher eventDispatcher, DrmSessionEventListener drmSessionEventListener, int i) {
        this.b = 1;
        this.d = eventDispatcher;
        this.e = drmSessionEventListener;
        this.c = i;
    }
}
