/*
 * Handles a single broadcast: on receipt it unregisters itself from the delivering context, then
 * reports true to the stored listener through the result dispatcher.
 */
package app.dispatch

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import links.ResultListener
import results.ResultDispatcher

class SelfUnregisteringReceiver(private val listener: ResultListener) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        context.unregisterReceiver(this)
        ResultDispatcher.deliver(true, listener)
    }
}
