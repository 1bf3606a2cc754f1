/*
 * Loads the two MAX mediation adapters by class name and constructs each with the AppLovinSdk
 * instance. Each is initialized with server parameters that carry only a site_id, and each
 * reported status is recorded. The Yahoo adapter, given "site-1", must report success. The Verizon
 * adapter, given a null site_id, must report failure. The statuses are checked right after the
 * loop, so both callbacks must have run by the time initialize returns.
 */
package sdk

import android.app.Activity
import android.os.Bundle
import com.applovin.mediation.adapter.MaxAdapter
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters
import com.applovin.sdk.AppLovinSdk
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** MAX loads the Yahoo and Verizon adapters by class name; each runs the network's initialization. */
@RunWith(RobolectricTestRunner::class)
class AppLovinYahooAdapterTest {

    @Test
    fun adaptersLoadedByNameInitializeTheNetwork() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val results = mutableListOf<String>()
        for ((name, siteId) in listOf("YahooMediationAdapterS" to "site-1", "VerizonAdsMediationAdapterS" to null)) {
            val adapter = Class.forName("com.applovin.mediation.adapters.$name")
                .getConstructor(AppLovinSdk::class.java).newInstance(AppLovinSdk.getInstance(activity)) as MaxAdapter
            // Only the server parameters are overridden; the adapters read site_id from them.
            val params = object : MaxAdapterInitializationParameters {
                override fun getServerParameters() = Bundle().apply { putString("site_id", siteId) }
            }
            adapter.initialize(params, activity) { status, _ -> results += "$name $status" }
        }
        assertEquals(listOf("YahooMediationAdapterS INITIALIZED_SUCCESS", "VerizonAdsMediationAdapterS INITIALIZED_FAILURE"), results)
    }
}
