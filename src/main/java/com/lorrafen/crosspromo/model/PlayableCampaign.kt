/*
 * Playable campaign: a Campaign loaded from campaignUrl with close-delay settings, also usable as
 * a PlayableSource whose playableUrl is that same URL. Its value methods and Parcel form match
 * WebCampaign field for field, with the nested CampaignCloseConfig written inline at the end.
 */
package com.lorrafen.crosspromo.model

import android.os.Parcel
import android.os.Parcelable

import playable.PlayableSource

internal class PlayableCampaign(
    override val start: Int,
    override val id: String,
    override val interval: Int,
    override val count: Int,

    override val appPackageName: String,
    override val clickUrl: String,
    override val impressionUrl: String,
    override val isRewarded: Boolean,

    override val campaignUrl: String,
    override val closeTimerSeconds: Long,
    override val closeConfig: CampaignCloseConfig
) : HtmlCampaign, PlayableSource {

    /**
     * Computed on each read rather than stored, so it always mirrors campaignUrl and adds nothing
     * to the parcel.
     */
    override val playableUrl: String get() = campaignUrl

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact-type check: a WebCampaign with identical fields is not equal, although its
        // hashCode is the same.
        if (other !is PlayableCampaign) return false
        if (start != other.start) return false
        if (id != other.id) return false
        if (interval != other.interval) return false
        if (count != other.count) return false
        if (appPackageName != other.appPackageName) return false
        if (clickUrl != other.clickUrl) return false
        if (impressionUrl != other.impressionUrl) return false
        if (isRewarded != other.isRewarded) return false
        if (campaignUrl != other.campaignUrl) return false
        if (closeTimerSeconds != other.closeTimerSeconds) return false
        // Delegates to CampaignCloseConfig.equals, which compares its three fields.
        if (closeConfig != other.closeConfig) return false
        return true
    }

    /**
     * A 31-based fold in equals order; closeConfig contributes its own hash, for example 1126 for
     * (true, 5, 10).
     */
    override fun hashCode(): Int {
        var result = start
        result = 31 * result + id.hashCode()
        result = 31 * result + interval
        result = 31 * result + count
        result = 31 * result + appPackageName.hashCode()
        result = 31 * result + clickUrl.hashCode()
        result = 31 * result + impressionUrl.hashCode()
        result = 31 * result + (if (isRewarded) 1 else 0)
        result = 31 * result + campaignUrl.hashCode()
        result = 31 * result + closeTimerSeconds.hashCode()
        result = 31 * result + closeConfig.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlayableCampaign(start=$start, id=$id, interval=$interval, count=$count, " +
                "appPackageName=$appPackageName, clickUrl=$clickUrl, impressionUrl=$impressionUrl, " +
                "isRewarded=$isRewarded, " +
                "campaignUrl=$campaignUrl, closeTimerSeconds=$closeTimerSeconds, closeConfig=$closeConfig)"
    }

    override fun describeContents(): Int = 0

    /**
     * Wire order: shared ints and strings, the reward flag as 1 or 0, campaignUrl, the timer as a
     * long, then closeConfig's three ints.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(start)
        out.writeString(id)
        out.writeInt(interval)
        out.writeInt(count)
        out.writeString(appPackageName)
        out.writeString(clickUrl)
        out.writeString(impressionUrl)
        out.writeInt(if (isRewarded) 1 else 0)
        out.writeString(campaignUrl)
        out.writeLong(closeTimerSeconds)
        // Appended inline with no marker or length, so the reader must call CampaignCloseConfig's
        // creator at exactly this position.
        closeConfig.writeToParcel(out, flags)
    }

    class PlayableCampaignCreator : Parcelable.Creator<PlayableCampaign> {

        /**
         * Mirrors writeToParcel step by step; !! throws NullPointerException on a null string
         * slot, and the nested config consumes the final three ints.
         */
        override fun createFromParcel(parcel: Parcel): PlayableCampaign =
            PlayableCampaign(
                start = parcel.readInt(),
                id = parcel.readString()!!,
                interval = parcel.readInt(),
                count = parcel.readInt(),
                appPackageName = parcel.readString()!!,
                clickUrl = parcel.readString()!!,
                impressionUrl = parcel.readString()!!,
                isRewarded = parcel.readInt() != 0,
                campaignUrl = parcel.readString()!!,
                closeTimerSeconds = parcel.readLong(),
                closeConfig = (CampaignCloseConfig.CREATOR.createFromParcel(parcel))
            )

        /**
         * Null-filled array for Parcel's typed-array reads.
         */
        override fun newArray(size: Int): Array<PlayableCampaign?> = arrayOfNulls(size)

    }

    companion object {
        /**
         * Plain static CREATOR field that Android finds by name when it unparcels this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PlayableCampaign> = PlayableCampaignCreator()
    }

}
