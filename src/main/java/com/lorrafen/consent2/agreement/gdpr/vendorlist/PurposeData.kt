package com.lorrafen.consent2.agreement.gdpr.vendorlist

import android.os.Parcel
import android.os.Parcelable

/** A purpose of the vendor list as the ad preferences show it; the purpose details page gets it as KEY_PURPOSE_DATA. */
data class PurposeData(val id: Int, val name: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<PurposeData> {
        override fun createFromParcel(source: Parcel) = PurposeData(source.readInt(), source.readString().orEmpty())
        override fun newArray(size: Int) = arrayOfNulls<PurposeData>(size)
    }
}
