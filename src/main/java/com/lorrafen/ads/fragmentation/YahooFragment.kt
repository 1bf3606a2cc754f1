/*
 * Binds the Yahoo network to the base fragment, with the Yahoo setters for consent and for
 * testing, which only changes log level.
 */
package com.lorrafen.ads.fragmentation

import android.content.Context

import androidx.annotation.Keep

import com.lorrafen.ads.AdNetwork

import consent2.ConsentInfo

@Keep
internal class YahooFragment (context: Context) :
    BaseAdNetworkFragment(AdNetwork.YAHOO, context) {

    override val iabConsentConsumer: ((ConsentInfo) -> Unit) = YahooConsentSetter
    override val enableTesting: ((Boolean) -> Unit) = YahooLogLevelSetter
}
