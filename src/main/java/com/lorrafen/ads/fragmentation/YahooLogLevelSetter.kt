/*
 * With testing on, Yahoo logs verbosely; otherwise it logs only errors.
 */
package com.lorrafen.ads.fragmentation

import android.util.Log

import com.yahoo.ads.YASAds

internal val YahooLogLevelSetter = { value: Boolean ->
    YASAds.setLogLevel(if (value) Log.VERBOSE
    else Log.ERROR)

}
