/*
 * BidMachine fragment whose only hook is the testing toggle, which switches SDK logging and test
 * mode together from the same flag.
 */
package com.lorrafen.ads.fragmentation

import android.content.Context
import androidx.annotation.Keep
import com.lorrafen.ads.AdNetwork
import io.bidmachine.BidMachine

@Keep
internal class BidMachineFragment(
    context: Context
) : BaseAdNetworkFragment(AdNetwork.BidMachine, context) {

    override val enableTesting: EnableTestingConsumer = {
        onEnableTesting(it)
    }

    private fun onEnableTesting(enabled: Boolean) {
        BidMachine.setLoggingEnabled(enabled)
        BidMachine.setTestMode(enabled)
    }
}
