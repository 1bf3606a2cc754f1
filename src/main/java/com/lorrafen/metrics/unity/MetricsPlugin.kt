package com.lorrafen.metrics.unity

import metrics.Metrics

/**
 * A class to allow Unity to call methods on the Metrics library
 */
object MetricsPlugin {

    /**
     * Call to register additional per product metrics for tracking
     *
     * @param metricsJson - Json string with a map of product metric info
     */
    @JvmStatic
    fun RegisterMetrics(metricsJson: String) {
        // Each call looks up the Metrics singleton again, so this object holds no state of its
        // own.
        Metrics.getInstance().getApi().registerProductMetrics(metricsJson)
    }

    /**
     * Generic metric setter
     *
     * @param key   - Product data key
     * @param value - Product data value
     */
    @JvmStatic
    fun SetMetric(key: String, value: String) {
        Metrics.getInstance().getApi().setProductMetricValue(key, value)
    }

    /**
     * Generic incrementer
     *
     * @param key   - Product data key
     * @param delta - Product data increment
     */
    @JvmStatic
    fun IncMetric(key: String, delta: String) {
        // The delta is forwarded as the string Unity sent, without parsing here.
        Metrics.getInstance().getApi().incProductMetric(key, delta)
    }

    /**
     * Will reset all product metrics
     */
    @JvmStatic
    fun ResetMetrics() {
        Metrics.getInstance().getApi().resetProductMetrics()
    }

    /**
     * Remove metric from metric set
     *
     * @param key Key string to identify product metric data point you would like to remove
     */
    @JvmStatic
    fun UnregisterMetric(key: String) {
        Metrics.getInstance().getApi().unregisterProductMetric(key)
    }

    @JvmStatic
    fun UpdateConfig() {
        Metrics.getInstance().getApi().updateConfig()
    }
}
