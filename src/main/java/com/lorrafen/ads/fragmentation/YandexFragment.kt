/*
 * Binds the Yandex network to its base fragment, sending consent to YandexConsentSetter and
 * testing to SDK logging.
 */
package com.lorrafen.ads.fragmentation

import android.content.Context
import androidx.annotation.Keep
import com.lorrafen.ads.AdNetwork
import com.yandex.metrica.YandexMetrica

@Keep
internal class YandexFragment(context: Context) : BaseAdNetworkFragment(AdNetwork.YANDEX, context) {

    override val boolConsentConsumer: BooleanConsentConsumer = { allowed, _ -> YandexConsentSetter(allowed) }

    override val enableTesting: (Boolean) -> Unit = YandexLoggingSetter

    init {
        // Location tracking and statistics sending are turned off as soon as the fragment is
        // built, whatever consent comes later.
        YandexMetrica.setLocationTracking(context, false)
        YandexMetrica.setStatisticsSending(context, false)
    }

}
