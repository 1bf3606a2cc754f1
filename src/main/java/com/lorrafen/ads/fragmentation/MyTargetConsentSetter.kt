/*
 * Forwards one consent flag to both of the myTarget SDK's consent settings: general and CCPA.
 */
package com.lorrafen.ads.fragmentation

import com.my.target.common.MyTargetPrivacy

internal object MyTargetConsentSetter : (Boolean) -> Unit {

    override fun invoke(newValue: Boolean) {
        MyTargetPrivacy.setUserConsent(newValue)
        MyTargetPrivacy.setCcpaUserConsent(newValue)
    }

}
