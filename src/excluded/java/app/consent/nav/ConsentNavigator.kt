package app.consent.nav

import android.content.Intent
import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import consent.request.ConsentPage
import navigation.AdPreferencesOpenMode
import navigation.PrivacySettingsOpenMode

internal interface ConsentNavigator {
    fun getCloseRelay(): k40.d_2<Unit>

    fun navigateTo(page: ConsentPage)

    fun openConsent()

    fun openIntent(intent: Intent)

    fun openBrowser(
        title: String,
        url: String,
    )

    fun openPrivacySettings(mode: PrivacySettingsOpenMode)

    fun openAdsPreferences(mode: AdPreferencesOpenMode)

    fun openPartners()

    fun openPurposeDetails(purposeData: PurposeData)

    fun blockAccess()

    fun closeConsent()

    /**
     * Returns true when a screen was popped and shown, and false when one or no entries were left.
     */
    fun goBack(): Boolean

    fun clear()
}
