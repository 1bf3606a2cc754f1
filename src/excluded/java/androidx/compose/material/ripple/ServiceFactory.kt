/*
 * Returns a fresh object on each call, picked by caseIndex; case 1 wraps the current AdsCore from
 * AdsCoreProvider in a new AdsController.
 */
package androidx.compose.material.ripple

import adscore.AdsCore
import adscore.AdsCoreProvider
import com.lorrafen.ads.AdsController
import com.moloco.sdk.acm.http.b_2
import com.moloco.sdk.acm.http.j

class ServiceFactory(val caseIndex: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> return a()
            1 -> {
                val pub: AdsCore = AdsCoreProvider.instance.get()
                return AdsController(pub)
            }
            else -> {
                // Reached for every index except 0 and 1, negative ones included.
                return j(b_2.httpClient, b_2.apiUrl)
            }
        }
    }
}
