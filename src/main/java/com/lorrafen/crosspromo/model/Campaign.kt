/*
 * Shared read-only fields of every campaign kind; as Parcelable, each implementation must write
 * and restore them through a Parcel.
 */
package com.lorrafen.crosspromo.model

import android.os.Parcelable

internal interface Campaign : Parcelable {

    val start: Int
    val id: String
    val interval: Int
    val count: Int

    val appPackageName: String
    val clickUrl: String
    val impressionUrl: String

    val isRewarded: Boolean

    val closeTimerSeconds: Long

}
