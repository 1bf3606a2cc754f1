/*
 * Decides whether consent can be synced and assembles the ConsentSyncDto payload from
 * ConsentSyncManager's services and device info. Checks run in order: ads accepted, region known,
 * complete GDPR data when GDPR is decided, and a decided ePrivacy state in California. The first
 * failing check logs at CONFIG when ConsentLog is enabled. Each consent section (easy consent,
 * GDPR, CCPA) is included only when its state is not UNKNOWN, and is otherwise null.
 */
package androidx.compose.runtime

import analyticsconsent.AnalyticsConsent
import ccpa.CcpaState
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import com.lorrafen.consent2.sync.dto.ConsentSyncDto
import consent.VendorInfo
import easyconsent.EasyConsentState
import easyconsent.value
import logging.ConsentLog
import java.util.logging.Level
import option.Absent
import option.Present
import region.Region
import consent.sync.ConsentSyncManager
import vendorlist.IdSetFormatter

/**
 * Cases 0 and 1 belonged to unrelated libraries and are cut. Any other caseIndex builds the sync payload, returning Absent when a
 * precondition fails and Present otherwise.
 */
class ConsentSyncAction(val subject: Any, val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        // Indices below 2 fail here with IllegalArgumentException before any cast.
        require(caseIndex >= 2) { "case $caseIndex" }
        val dependencies = subject as ConsentSyncManager
        val deviceInfo = dependencies.deviceInfo

        val adx = dependencies.appServices.easyConsent
        val eprivacy = dependencies.appServices.ePrivacyConsent
        val gdpr = dependencies.appServices.gdprConsent

        if (!dependencies.appServices.isAdsAccepted()) {
            val logger = ConsentLog
            if (logger.enabled) {
                logger.delegate.log(Level.CONFIG, "[Sync] initial check wasn't passed, skipped")
            }
            return Absent
        }
        val region = dependencies.configRepository.getRegion()

        if (region == Region.UNKNOWN) {
            val logger = ConsentLog
            if (logger.enabled) {
                logger.delegate.log(Level.CONFIG, "[Sync] region is unknown, skipped")
            }
            return Absent
        }

        val gdprState = gdpr.state
        val gdprData = gdpr.getConsentData()
        val gdprVendorList = gdprData.vendorList
        val gdprConsentStringVersion = gdpr.tcfData.getConsentStringVersion()
        // Read even when GDPR state is UNKNOWN, but checked and used only when the state is known.
        val tcString = gdpr.tcfData.tcfPreferences.getTcString().get()

        val gdprAdPurposes = gdprData.adPurposes
        val googleConsentMode = dependencies.appServices.privacyConsent.getConsentMode()

        // An UNKNOWN GDPR state passes, since that section is then left out. A known state needs a
        // vendor list with specVersion 3, ad purposes, a consent string version other than -1 and
        // a non-empty TC string.
        if ((gdprState != VendorInfo.UNKNOWN) &&
            (gdprVendorList == null ||
                    gdprVendorList.specVersion != 3 ||
                    gdprAdPurposes == null ||
                    gdprConsentStringVersion == -1 ||
                    tcString.isEmpty()
                    )
        ) {
            val logger = ConsentLog
            if (logger.enabled) {
                logger.delegate.log(Level.CONFIG, "[Sync] gdpr consent not valid for sync, skipped")
            }
            return Absent
        }

        val ePrivacyState = eprivacy.state
        // Outside Region.US_CA an UNKNOWN ePrivacy state is allowed and only drops the CCPA block.
        if (ePrivacyState == CcpaState.UNKNOWN && region == Region.US_CA) {
            val logger = ConsentLog
            if (logger.enabled) {
                logger.delegate.log(Level.CONFIG, "[Sync] ccpa consent not valid for sync, skipped")
            }
            return Absent
        }

        val ccpaState = adx.state
        val ccpaTimestamp = adx.getTimestamp()
        // Taken from the easy consent service and placed at the top level of the payload, not
        // inside the ads block.
        val ccpaValue =
            if (ccpaState == EasyConsentState.UNKNOWN) {
                null
            } else {
                ConsentSyncDto.EasyConsentDto(
                    ccpaState.value,
                    ConsentSyncManager.formatTimestamp(ccpaTimestamp)
                )
            }

        val isIABTCFEnabled = dependencies.consentRepository.isIabTcfEnabled()
        // The payload carries this flag as 1 or 0.
        val isIABTCFEnabledFlag = if (isIABTCFEnabled) 1 else 0

        val gdprParams: ConsentSyncDto.AdsDto.GdprDto? =
            if (gdprState != VendorInfo.UNKNOWN) {
                val timestamp = gdpr.getTimestamp()
                // The !! assertions hold because the earlier check returned Absent whenever GDPR
                // is known but vendor list or ad purposes are null.
                ConsentSyncDto.AdsDto.GdprDto(
                    gdprConsentStringVersion,
                    tcString,
                    IdSetFormatter.format(gdprVendorList!!.purposes),
                    IdSetFormatter.format(gdprVendorList!!.legIntPurposes),
                    IdSetFormatter.format(gdprVendorList!!.vendors),
                    gdprVendorList!!.disclosedVendors?.let { IdSetFormatter.format(it) },
                    IdSetFormatter.format(gdprVendorList!!.legIntVendors),
                    gdprAdPurposes!!.consents.mapValues { if (it.value) 1 else 0 },
                    AnalyticsData.analyticsList.associate { data ->
                        data.name.lowercase() to AnalyticsConsent.isAccepted(data, googleConsentMode)
                    },
                    ConsentSyncManager.formatTimestamp(timestamp)
                )
            } else null

        val ccpaParams: ConsentSyncDto.AdsDto.CcpaDto? =
            if (ePrivacyState != CcpaState.UNKNOWN) {
                ConsentSyncDto.AdsDto.CcpaDto(
                    if (ePrivacyState.consented) 1 else 0,
                    ConsentSyncManager.formatTimestamp(eprivacy.getTimestamp())
                )
            } else null

        val adsParam =
            ConsentSyncDto.AdsDto(
                gdprParams,
                ccpaParams,
                dependencies.appServices.adsConsent.adsPreferences.getAdsConsentValue().get(),
                region.code,
                isIABTCFEnabledFlag
            )

        val event = deviceInfo.lazyDeviceId.value
        val values = deviceInfo.adId
        val changes = deviceInfo.appVersion
        val syncId = deviceInfo.osVersion
        val source = deviceInfo.model

        // Arguments are positional: easy consent, ads block, then device id, ad id, app version,
        // OS version and model, whatever the local names say.
        val data = ConsentSyncDto(
            ccpaValue,
            adsParam,
            event,
            values,
            changes,
            syncId,
            source
        )
        // Present is returned only when every check above passed.
        return Present(data)
    }

}
