/*
 * Adapts a broadcast receiver to an RxJava Observable source: each subscription registers its own
 * receiver for the filter and pushes every matching intent to that subscriber.
 */
package common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/** Emits each broadcast that matches the filter while subscribed. */
class BroadcastReceiverSource(private val context: Context, private val filter: IntentFilter) : ObservableOnSubscribe<Intent> {
    override fun subscribe(emitter: ObservableEmitter<Intent>) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) = emitter.onNext(intent)
        }
        context.registerReceiver(receiver, filter)
        // The observable never completes on its own, so this is the only place the receiver is
        // unregistered, when the subscriber disposes.
        emitter.setCancellable { context.unregisterReceiver(receiver) }
    }
}
