/*
 * Receives broadcasts and does nothing with them.
 */
package com.lorrafen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

internal class AppVisibilityReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Intentionally empty.
    }
}
