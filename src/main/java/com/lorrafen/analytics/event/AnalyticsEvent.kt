package com.lorrafen.analytics.event

import analytics.AnalyticsSender

/** An analytics event: its type, name, whether it goes out at once, and its parameters. */
class AnalyticsEvent(val type: Int, val name: String, val immediate: Boolean, val params: Map<String, Any>) {

    class Builder(private val type: Int, private val name: String, private val immediate: Boolean) {
        private val params = LinkedHashMap<String, Any>()

        fun addParam(key: String, value: Any) = apply { params[key] = value }

        fun build() = AnalyticsEvent(type, name, immediate, params.toMap())
    }

    fun send(sender: AnalyticsSender) = sender.track(this)

    override fun toString() = "AnalyticsEvent(name=$name, params=$params)"
}
