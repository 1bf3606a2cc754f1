/*
 * Checks MetricsPlugin's static Unity calls against the Metrics store, read back from the
 * product_metrics SharedPreferences. There, the values entry holds a JSON object of metric names
 * to string values, and the config entry holds the registered defaults. The tests cover register,
 * increment, set, unregister and reset, the inputs that are ignored, and reloading after another
 * writer.
 */
package com.lorrafen.metrics

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lorrafen.metrics.unity.MetricsPlugin
import metrics.Metrics
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Unity's metric calls, through MetricsPlugin, into the store that Modules created. */
@RunWith(RobolectricTestRunner::class)
class MetricsPluginTest {

    private lateinit var app: Context

    // The instance outlives the test's Application: each test starts with a store of its own.
    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        // Clearing instance by reflection lets Metrics.initialize build a new store on this test's
        // context.
        Metrics::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        Metrics.initialize(app)
    }

    private fun stored(name: String): Map<String, String> {
        // A missing entry reads as an empty object, and every value is taken as a string, so
        // numbers are compared as text.
        val json = JSONObject(app.getSharedPreferences("product_metrics", Context.MODE_PRIVATE).getString(name, "{}")!!)
        return json.keys().asSequence().associateWith { json.getString(it) }
    }

    @Test
    fun unityCallsUpdateTheStoredMetrics() {
        MetricsPlugin.RegisterMetrics("""{"levels": 0, "coins": 1.5, "rank": "bronze"}""")
        MetricsPlugin.IncMetric("levels", "2")
        MetricsPlugin.IncMetric("coins", "1")
        MetricsPlugin.SetMetric("rank", "gold")
        MetricsPlugin.UnregisterMetric("coins")
        // levels is 0 + 2 = 2, while coins is gone altogether after unregister.
        assertEquals(mapOf("levels" to "2", "rank" to "gold"), stored("values"))

        // Registering again keeps the current value; a reset goes back to the registered one.
        MetricsPlugin.RegisterMetrics("""{"levels": 0}""")
        assertEquals("2", stored("values")["levels"])
        MetricsPlugin.ResetMetrics()
        // Reset restores each registered default; rank returns to bronze because registering
        // levels alone kept, rather than replaced, the earlier registration.
        assertEquals(mapOf("levels" to "0", "rank" to "bronze"), stored("values"))
    }

    @Test
    fun unregisteredKeysNonNumbersAndBadJsonChangeNothing() {
        MetricsPlugin.RegisterMetrics("""{"rank": "bronze", "levels": 3}""")
        MetricsPlugin.RegisterMetrics("not json")
        MetricsPlugin.SetMetric("other", "1")
        MetricsPlugin.IncMetric("other", "1")
        // Registering bad JSON changes nothing, and neither does setting or incrementing an
        // unregistered key, incrementing a string metric or incrementing by a non-number.
        MetricsPlugin.IncMetric("rank", "1")
        MetricsPlugin.IncMetric("levels", "x")

        assertEquals(mapOf("rank" to "bronze", "levels" to "3"), stored("values"))
    }

    @Test
    fun updateConfigReadsWhatAnotherProcessWrote() {
        MetricsPlugin.RegisterMetrics("""{"levels": 1}""")
        app.getSharedPreferences("product_metrics", Context.MODE_PRIVATE).edit()
            .putString("config", """{"levels":"1"}""").putString("values", """{"levels":"7"}""").commit()

        // UpdateConfig rereads both entries written behind the store, so the increment starts from
        // 7: 7 + 1 = 8.
        MetricsPlugin.UpdateConfig()
        MetricsPlugin.IncMetric("levels", "1")

        assertEquals("8", stored("values")["levels"])
    }
}
