package com.moloco.sdk.publisher.privacy

/** Stand-in for the Moloco SDK (its AAR is not in the build): the members the ads area calls; it keeps what it is told. */
object MolocoPrivacy {
    class PrivacySettings(val isUserConsent: Boolean?, val isAgeRestrictedUser: Boolean?, val isDoNotSell: Boolean?)

    var privacy: PrivacySettings? = null; private set
    @JvmStatic fun setPrivacy(value: PrivacySettings) { privacy = value }
}
