/*
 * Describes an open ad that reports its state as integer codes, and turns those codes into names
 * for logs.
 */
package com.lorrafen.ads.controller.openad

import android.app.Activity
import com.lorrafen.ads.AdNetwork
import io.reactivex.Observable

interface OpenAd {
    fun isAvailable(): Boolean
    fun getAdNetwork(): AdNetwork
    fun getStateObservable(): Observable<Int>
    fun show(activity: Activity): Boolean
    fun destroy()
}

object OpenAdState {
    /**
     * Codes 0 to 7 map to names; any other code prints with its number, so 9 gives UNKNOWN(9).
     */
    fun nameOf(state: Int): String = when (state) {
        0 -> "LOADED"
        1 -> "EXPIRED"
        2 -> "SHOW_REQUESTED"
        3 -> "SHOWN"
        4 -> "SHOW_FAILED"
        5 -> "CLICKED"
        6 -> "CLOSED"
        7 -> "DESTROYED"
        else -> "UNKNOWN($state)"
    }
}
