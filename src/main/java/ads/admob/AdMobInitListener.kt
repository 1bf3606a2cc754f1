/*
 * Bridges the AdMob SDK's initialization-complete event to the init callback supplied by the
 * wrapper.
 */
package ads.admob

import com.lorrafen.ads.AdNetwork
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import p7.AdNetworkUtils
import p7.InitCallback

internal class AdMobInitListener(private val callback: InitCallback) : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        // The status argument is not inspected, so the callback fires on every completion before
        // the log line.
        callback.invoke()
        AdNetworkUtils.log(AdNetwork.GOOGLE_AD_MANAGER, "AdMobWrapper")
    }
}
