/*
 * Consumer2 callback that casts each accepted value to Integer and hands it to
 * WindowAreaControllerImpl$windowAreaInfos$1.k, together with the controller and continuation
 * captured at construction.
 */
package androidx.window.area;

import androidx.window.reflection.Consumer2;

import o50.u;

public final class g_2 implements Consumer2 {
    public final WindowAreaControllerImpl controller;
    public final u continuation;

    public g_2(WindowAreaControllerImpl windowAreaControllerImpl, u continuation) {
        this.controller = windowAreaControllerImpl;
        this.continuation = continuation;
    }

    @Override
    public final void accept(Object obj) {
        // A value that is not an Integer fails this cast before k is reached.
        WindowAreaControllerImpl$windowAreaInfos$1.k(controller, continuation, (Integer) obj);
    }
}
