/*
 * Maps the testing switch onto the Yandex ads SDK's logging toggle.
 */
package com.lorrafen.ads.fragmentation

import com.yandex.mobile.ads.common.MobileAds

internal object YandexLoggingSetter : (Boolean) -> Unit {

    override fun invoke(newValue: Boolean) {
        MobileAds.enableLogging(newValue)
    }

}
