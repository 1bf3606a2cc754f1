/*
 * Declares the navigation contract for the consent flow: opening in-flow screens, intents and the
 * browser, moving back, blocking access, and exposing a relay that signals the flow should close.
 */
package app.consent.nav

import android.content.Intent
import consent.request.ConsentPage
import io.reactivex.subjects.PublishSubject
import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import navigation.AdPreferencesOpenMode
import navigation.PrivacySettingsOpenMode

internal interface ConsentNavigator {
    fun getCloseRelay(): PublishSubject<Unit>

    fun navigateTo(page: ConsentPage)

    fun openConsent()

    fun openIntent(intent: Intent)

    fun openBrowser(
        title: String,
        url: String,
    )

    fun openAdsPreferences(mode: AdPreferencesOpenMode)

    fun openPrivacySettings(mode: PrivacySettingsOpenMode)

    fun blockAccess()

    fun openPurposeDetails(purposeData: PurposeData)

    fun closeConsent()

    fun openPartners()

    /**
     * The Boolean tells the caller whether a screen was actually popped.
     */
    fun goBack(): Boolean

    fun clear()
}
