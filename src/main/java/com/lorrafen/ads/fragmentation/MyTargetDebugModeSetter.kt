/*
 * Passes a boolean straight to the myTarget SDK's debug mode switch.
 */
package com.lorrafen.ads.fragmentation

import com.my.target.common.MyTargetManager

internal object MyTargetDebugModeSetter : (Boolean) -> Unit {

    override fun invoke(newValue: Boolean) {
        MyTargetManager.setDebugMode(newValue)
    }

}
