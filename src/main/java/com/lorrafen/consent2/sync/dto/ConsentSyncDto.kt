/*
 * Gson models of the consent sync body: SyncRequest wraps the identities and a ConsentSyncDto,
 * which nests the easy consent and the ads section with its GDPR and CCPA parts. Each
 * @SerializedName fixes the JSON key, so renaming a property leaves the wire format unchanged;
 * with Gson's default settings, null properties are left out of the output.
 */
package com.lorrafen.consent2.sync.dto

import com.google.gson.annotations.SerializedName

/** What the consent sync posts: the easy consent, the ads consents and the device. */
data class ConsentSyncDto(
    @SerializedName("easy_consent") val easyConsent: EasyConsentDto?,
    @SerializedName("ads") val ads: AdsDto,
    @SerializedName("device_id") val deviceId: String?,
    @SerializedName("advertising_id") val advertisingId: String?,
    @SerializedName("app_version") val appVersion: String?,
    @SerializedName("os_version") val osVersion: String?,
    @SerializedName("device_model") val deviceModel: String?,
) {
    data class EasyConsentDto(@SerializedName("value") val value: Int, @SerializedName("timestamp") val timestamp: String)

    /**
     * gdpr and ccpa may each be null, while the three Int fields are always written as JSON
     * numbers.
     */
    data class AdsDto(
        @SerializedName("gdpr") val gdpr: GdprDto?,
        @SerializedName("ccpa") val ccpa: CcpaDto?,
        @SerializedName("ads_consent") val adsConsent: Int,
        @SerializedName("region") val region: Int,
        @SerializedName("iab_tcf_enabled") val iabTcfEnabled: Int,
    ) {
        /**
         * Only disclosedVendors may be null here; the two maps are written as JSON objects keyed
         * by their string keys.
         */
        data class GdprDto(
            @SerializedName("consent_string_version") val consentStringVersion: Int,
            @SerializedName("tc_string") val tcString: String,
            @SerializedName("purposes") val purposes: String,
            @SerializedName("leg_int_purposes") val legIntPurposes: String,
            @SerializedName("vendors") val vendors: String,
            @SerializedName("disclosed_vendors") val disclosedVendors: String?,
            @SerializedName("leg_int_vendors") val legIntVendors: String,
            @SerializedName("ad_purposes") val adPurposes: Map<String, Int>,
            @SerializedName("analytics") val analytics: Map<String, Boolean>,
            @SerializedName("timestamp") val timestamp: String,
        )

        data class CcpaDto(@SerializedName("value") val value: Int, @SerializedName("timestamp") val timestamp: String)
    }
}

/** The sync request: the identities, the session and GPP section ids, and the payload. */
data class SyncRequest(
    @SerializedName("instance_id") val instanceId: String,
    @SerializedName("adid") val adid: String,
    @SerializedName("user_id") val userId: String,
    @SerializedName("session") val session: Long,
    @SerializedName("gpp_sid") val gppSid: String,
    @SerializedName("consent") val consent: ConsentSyncDto,
)
