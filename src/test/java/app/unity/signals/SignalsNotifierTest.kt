/*
 * Runs SignalsNotifier, an inner class of SignalCollectorBase whose collection methods do nothing,
 * three times against one shared SignalCollectionState, and records the listener's outcome each
 * time. Empty state succeeds with an empty string, and an error alone fails with that error. Once
 * signals exist they win over the error and are delivered as a JSON object keyed by name.
 */
package app.unity.signals

import android.content.Context
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import scar.SignalOptions

@RunWith(RobolectricTestRunner::class)
class SignalsNotifierTest {
    private val results = mutableListOf<String>()
    private val listener = object : SignalsCollectionListener {
        override fun onSignalsCollected(signals: String) { results.add("ok:$signals") }
        override fun onSignalsCollectionFailed(error: String) { results.add("failed:$error") }
    }
    /**
     * Both collection overrides are empty, so only the notifier's reading of the state is
     * exercised.
     */
    private val collector = object : SignalCollectorBase() {
        override fun collectSignalsWithKey(c: Context, k: String, r: SignalOptions, l: com.unity3d.scar.adapter.common.a_2, s: SignalCollectionState) {}
        override fun collectSignals(c: Context, r: SignalOptions, l: com.unity3d.scar.adapter.common.a_2, s: SignalCollectionState) {}
    }

    @Test
    fun signalsWinOverErrorAndEmptyStateSucceedsEmpty() {
        val state = SignalCollectionState()
        // With no error and no signals, the listener gets a success with an empty string.
        collector.SignalsNotifier(listener, state).run()
        state.error = "timeout"
        collector.SignalsNotifier(listener, state).run()
        state.signals["rewarded"] = "sig"
        collector.SignalsNotifier(listener, state).run()
        assertEquals(listOf("ok:", "failed:timeout"), results.take(2))
        // The error is still set on the third run, yet the listener gets a success whose JSON maps
        // "rewarded" to "sig".
        assertEquals("sig", JSONObject(results[2].removePrefix("ok:")).getString("rewarded"))
    }
}
