/*
 * Holds whether close delays apply and the two delays, as an immutable value with field-wise
 * equality and a three-int Parcel form. writeToParcel and CampaignCloseConfigCreator must agree on
 * field order, because campaign classes embed this form inline in their own parcels.
 */
package com.lorrafen.crosspromo.model

import android.os.Parcel
import android.os.Parcelable

/**
 * @property isEnabled Flag to enable/disable config.
 * @property videoTimer Delay before user can close video creative.
 * @property endcardTimer Delay before user can close end-card creative.
 */
internal class CampaignCloseConfig(
    val isEnabled: Boolean,
    val videoTimer: Int,
    val endcardTimer: Int
) : Parcelable {

    override fun toString(): String =
        "CampaignCloseConfig(isEnabled=$isEnabled, videoTimer=$videoTimer, endcardTimer=$endcardTimer)"

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CampaignCloseConfig) return false
        if (isEnabled != other.isEnabled) return false
        if (videoTimer != other.videoTimer) return false
        if (endcardTimer != other.endcardTimer) return false
        return true
    }

    override fun hashCode(): Int {
        // Example: (true, 5, 10) starts at 1, then 31*1+5=36, then 31*36+10=1126.
        var result = if (isEnabled) 1 else 0
        result = 31 * result + videoTimer
        result = 31 * result + endcardTimer
        return result
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The boolean is stored as 1 or 0, and the creator treats any non-zero int as true.
        out.writeInt(if (isEnabled) 1 else 0)
        out.writeInt(videoTimer)
        out.writeInt(endcardTimer)
    }

    class CampaignCloseConfigCreator : Parcelable.Creator<CampaignCloseConfig> {

        override fun createFromParcel(parcel: Parcel): CampaignCloseConfig =
            CampaignCloseConfig(
                isEnabled = parcel.readInt() != 0,
                videoTimer = parcel.readInt(),
                endcardTimer = parcel.readInt()
            )

        override fun newArray(size: Int): Array<CampaignCloseConfig?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignCloseConfig> = CampaignCloseConfigCreator()
    }
}
