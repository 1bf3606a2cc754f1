package sg.bigo.ads

import android.content.Context

/** Stand-in for the Bigo Ads SDK (its AAR is not in the build): the members the ads area calls; it keeps what it is told. */
enum class ConsentOptions { GDPR, CCPA }

object BigoAdSdk {
    val consents = mutableMapOf<ConsentOptions, Boolean>()
    @JvmStatic fun setUserConsent(context: Context, option: ConsentOptions, value: Boolean) { consents[option] = value }
}
