/*
 * Dialog campaign: the shared Campaign fields plus four texts for a dialog, held as an immutable
 * value. equals, hashCode and toString cover all thirteen properties, and writeToParcel and
 * DialogCampaignCreator move them through a Parcel in one fixed order, so adding a property means
 * updating each of these together.
 */
package com.lorrafen.crosspromo.model

import android.os.Parcel
import android.os.Parcelable

internal class DialogCampaign(
    override val start: Int,
    override val id: String,
    override val interval: Int,
    override val count: Int,

    override val appPackageName: String,
    override val clickUrl: String,

    override val impressionUrl: String,
    override val isRewarded: Boolean,
    override val closeTimerSeconds: Long,

    val title: String,
    val message: String,
    val closeButtonText: String,
    val actionButtonText: String
) : Campaign {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact-type check means a PlayableCampaign or WebCampaign with the same shared fields
        // is never equal to a dialog campaign.
        if (other !is DialogCampaign) return false
        if (start != other.start) return false
        if (id != other.id) return false
        if (interval != other.interval) return false
        if (count != other.count) return false
        if (appPackageName != other.appPackageName) return false
        if (clickUrl != other.clickUrl) return false
        if (impressionUrl != other.impressionUrl) return false
        if (isRewarded != other.isRewarded) return false
        if (closeTimerSeconds != other.closeTimerSeconds) return false
        if (title != other.title) return false
        if (message != other.message) return false
        if (closeButtonText != other.closeButtonText) return false
        if (actionButtonText != other.actionButtonText) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds each property into a running 31-based hash in the same order as equals, so equal
        // objects hash alike; Int overflow simply wraps.
        var result = start
        result = 31 * result + id.hashCode()
        result = 31 * result + interval
        result = 31 * result + count
        result = 31 * result + appPackageName.hashCode()
        result = 31 * result + clickUrl.hashCode()
        result = 31 * result + impressionUrl.hashCode()
        result = 31 * result + (if (isRewarded) 1 else 0)
        // Long.hashCode folds the high and low 32 bits together, so 5L contributes 5.
        result = 31 * result + closeTimerSeconds.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + closeButtonText.hashCode()
        result = 31 * result + actionButtonText.hashCode()
        return result
    }

    override fun toString(): String {
        return "DialogCampaign(start=$start, id=$id, interval=$interval, count=$count, " +
                "appPackageName=$appPackageName, clickUrl=$clickUrl, impressionUrl=$impressionUrl, " +
                "isRewarded=$isRewarded, closeTimerSeconds=$closeTimerSeconds, " +
                "title=$title, message=$message, closeButtonText=$closeButtonText, " +
                "actionButtonText=$actionButtonText)"
    }

    override fun describeContents(): Int = 0

    /**
     * The order here is the wire layout: start, id, interval, count, three URL strings, the reward
     * flag as an int, the timer as a long, then the four texts.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(start)
        out.writeString(id)
        out.writeInt(interval)
        out.writeInt(count)
        out.writeString(appPackageName)
        out.writeString(clickUrl)
        out.writeString(impressionUrl)
        // Written as 1 or 0; the creator maps any non-zero value back to true.
        out.writeInt(if (isRewarded) 1 else 0)
        out.writeLong(closeTimerSeconds)
        out.writeString(title)
        out.writeString(message)
        out.writeString(closeButtonText)
        out.writeString(actionButtonText)
    }

    class DialogCampaignCreator : Parcelable.Creator<DialogCampaign> {

        /**
         * Reads fields in exactly the order writeToParcel wrote them; each !! throws
         * NullPointerException if a string slot holds null, and any reordering would shift every
         * later read onto the wrong slot.
         */
        override fun createFromParcel(parcel: Parcel): DialogCampaign =
            DialogCampaign(
                start = parcel.readInt(),
                id = parcel.readString()!!,
                interval = parcel.readInt(),
                count = parcel.readInt(),
                appPackageName = parcel.readString()!!,
                clickUrl = parcel.readString()!!,
                impressionUrl = parcel.readString()!!,
                isRewarded = parcel.readInt() != 0,
                closeTimerSeconds = parcel.readLong(),
                title = parcel.readString()!!,
                message = parcel.readString()!!,
                closeButtonText = parcel.readString()!!,
                actionButtonText = parcel.readString()!!
            )

        /**
         * Array for Parcel's typed-array reads, filled with nulls until items are created.
         */
        override fun newArray(size: Int): Array<DialogCampaign?> = arrayOfNulls(size)

    }

    companion object {
        /**
         * Static CREATOR field that Android finds by name when it unparcels this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DialogCampaign> = DialogCampaignCreator()
    }

}
