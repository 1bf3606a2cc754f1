package metrics

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import org.json.JSONException
import org.json.JSONObject

/**
 * Per-product metrics that Unity registers and updates (through MetricsPlugin). Modules creates the one
 * instance when the process starts.
 */
class Metrics private constructor(private val api: Api) {

    fun getApi(): Api = api

    /**
     * The metric store. Each registered metric has the value it was registered with and its current value,
     * both kept in SharedPreferences so that they outlive the process.
     */
    class Api internal constructor(private val prefs: SharedPreferences) {

        /** Registered metrics: key -> value given at registration. */
        private val config = mutableMapOf<String, String>()
        /** Registered metrics: key -> current value. */
        private val values = mutableMapOf<String, String>()

        init {
            load()
        }

        /**
         * Registers the metrics of a JSON object (key -> starting value). A metric already registered keeps
         * its current value.
         */
        @Synchronized
        fun registerProductMetrics(metricsJson: String) {
            val json = try {
                JSONObject(metricsJson)
            } catch (e: JSONException) {
                Log.w(TAG, "Product metrics not registered, invalid JSON: $metricsJson", e)
                return
            }
            json.keys().forEach { key ->
                val value = json.get(key).toString()
                config[key] = value
                if (key !in values) values[key] = value
            }
            save()
        }

        @Synchronized
        fun setProductMetricValue(key: String, value: String) {
            if (key !in config) {
                Log.w(TAG, "Metric $key is not registered")
                return
            }
            values[key] = value
            save()
        }

        /** Adds delta (an integer or a decimal number) to the metric's current number. */
        @Synchronized
        fun incProductMetric(key: String, delta: String) {
            val current = values[key]
            if (key !in config || current == null) {
                Log.w(TAG, "Metric $key is not registered")
                return
            }
            val sum = current.toLongOrNull()?.let { a -> delta.toLongOrNull()?.let { b -> (a + b).toString() } }
                ?: current.toDoubleOrNull()?.let { a -> delta.toDoubleOrNull()?.let { b -> (a + b).toString() } }
            if (sum == null) {
                Log.w(TAG, "Metric $key ($current) not incremented by $delta: not a number")
                return
            }
            values[key] = sum
            save()
        }

        /** Puts every registered metric back to the value it was registered with. */
        @Synchronized
        fun resetProductMetrics() {
            values.putAll(config)
            save()
        }

        @Synchronized
        fun unregisterProductMetric(key: String) {
            config.remove(key)
            values.remove(key)
            save()
        }

        /** Reads the store again, with what another process of the app wrote to it. */
        @Synchronized
        fun updateConfig() {
            // Asking for the store in multi-process mode makes the cached one reload from disk.
            @Suppress("DEPRECATION")
            appContext?.getSharedPreferences(PREFS, Context.MODE_MULTI_PROCESS)
            load()
        }

        private fun load() {
            config.clear()
            values.clear()
            config.putAll(read(KEY_CONFIG))
            values.putAll(read(KEY_VALUES))
        }

        private fun read(name: String): Map<String, String> {
            val json = JSONObject(prefs.getString(name, null) ?: return emptyMap())
            return json.keys().asSequence().associateWith { json.getString(it) }
        }

        private fun save() {
            prefs.edit()
                .putString(KEY_CONFIG, JSONObject(config as Map<*, *>).toString())
                .putString(KEY_VALUES, JSONObject(values as Map<*, *>).toString())
                .apply()
        }
    }

    companion object {
        private const val TAG = "Metrics"
        private const val PREFS = "product_metrics"
        private const val KEY_CONFIG = "config"
        private const val KEY_VALUES = "values"

        @Volatile
        private var instance: Metrics? = null

        @Volatile
        private var appContext: Context? = null

        /** Creates the instance once per process; called by Modules. */
        @JvmStatic
        fun initialize(context: Context) {
            if (instance == null) synchronized(this) {
                if (instance == null) {
                    appContext = context.applicationContext
                    val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                    instance = Metrics(Api(prefs))
                }
            }
        }

        @JvmStatic
        fun getInstance(): Metrics = checkNotNull(instance) { "Metrics is created by Modules.initialize" }
    }
}
