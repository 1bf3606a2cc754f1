package ads.admob

import p7.InitCallback
import p7.InitOptions

/** The AdMob network as the mediation starts it. */
interface AdMobWrapper {
    fun initialize(callback: InitCallback, options: InitOptions)
}
