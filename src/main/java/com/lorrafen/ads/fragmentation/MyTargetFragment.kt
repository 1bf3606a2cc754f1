/*
 * Binds the myTarget network to its base fragment: consent goes to MyTargetConsentSetter, which
 * ignores the consumer's second argument, and testing turns on SDK debug mode.
 */
package com.lorrafen.ads.fragmentation

import android.content.Context
import androidx.annotation.Keep
import com.lorrafen.ads.AdNetwork

@Keep
internal class MyTargetFragment(context: Context) :
    BaseAdNetworkFragment(AdNetwork.MYTARGET, context) {

    override val boolConsentConsumer: BooleanConsentConsumer = { allowed, _ -> MyTargetConsentSetter(allowed) }

    override val enableTesting: (Boolean) -> Unit = MyTargetDebugModeSetter

}
