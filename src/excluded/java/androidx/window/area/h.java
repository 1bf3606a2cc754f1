/*
 * Consumer2 callback that casts each accepted value to ExtensionWindowAreaStatus and forwards it
 * to WindowAreaControllerImpl$windowAreaInfos$1.h, along with the controller and continuation
 * captured at construction.
 */
package androidx.window.area;

import androidx.window.extensions.area.ExtensionWindowAreaStatus;
import androidx.window.reflection.Consumer2;

import o50.u;

public final class h implements Consumer2 {
    public final WindowAreaControllerImpl controller;
    public final u continuation;

    /**
     * Both references are stored as given and are reused by every later accept call.
     */
    public h(WindowAreaControllerImpl windowAreaControllerImpl, u continuation) {
        this.controller = windowAreaControllerImpl;
        this.continuation = continuation;
    }

    @Override // androidx.window.reflection.Consumer2
    public final void accept(Object obj) {
        WindowAreaControllerImpl$windowAreaInfos$1.h(this.controller, this.continuation, (ExtensionWindowAreaStatus) obj);
    }
}
