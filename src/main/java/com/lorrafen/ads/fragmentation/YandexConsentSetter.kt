/*
 * Passes user consent to the Yandex ads SDK and always turns its location consent off.
 */
package com.lorrafen.ads.fragmentation

import com.yandex.mobile.ads.common.MobileAds

internal object YandexConsentSetter : (Boolean) -> Unit {

    override fun invoke(newValue: Boolean) {
        MobileAds.setUserConsent(newValue)
        MobileAds.setLocationConsent(false)
    }

}
