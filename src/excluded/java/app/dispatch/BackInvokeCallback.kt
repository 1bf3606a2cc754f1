/*
 * Forwards each system back-invoked event to the owner by calling its a() method.
 */
package app.dispatch

import android.window.OnBackInvokedCallback

import io.bidmachine.rendering.internal.a_2

class BackInvokeCallback(private val owner: a_2) : OnBackInvokedCallback {

    override fun onBackInvoked() {
        owner.a()
    }
}
