package com.yandex.metrica

import android.content.Context

/** Stand-in for the Yandex AppMetrica SDK (its AAR is not in the build): the members the ads area calls; it keeps what it is told. */
object YandexMetrica {
    var locationTracking = true; private set
    var statisticsSending = true; private set
    @JvmStatic fun setLocationTracking(context: Context, value: Boolean) { locationTracking = value }
    @JvmStatic fun setStatisticsSending(context: Context, value: Boolean) { statisticsSending = value }
}
