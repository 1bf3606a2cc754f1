package consent.request

import androidx.annotation.StringRes
import com.lorrafen.number.puzzle.game.R

/** A consent request page: its texts, whether a toolbar stands in for the button, and its name in events. */
sealed class ConsentPage(
    @StringRes val titleResId: Int?,
    @StringRes val messageResId: Int,
    @StringRes val positiveActionResId: Int,
    @StringRes val messageActionResId: Int?,
    val showToolbar: Boolean,
    val screen: String,
) {
    /** Easy consent: the terms and the privacy policy. */
    object Terms : ConsentPage(
        R.string.eb_consent_terms_title, R.string.eb_consent_terms_message, R.string.eb_consent_accept,
        R.string.eb_consent_options, false, "terms",
    )

    /** The options of the easy consent. */
    object TermsOptions : ConsentPage(
        R.string.eb_consent_terms_options_title, R.string.eb_consent_terms_options_message, R.string.eb_consent_accept,
        null, false, "terms_options",
    )

    /** The ads consent. */
    object Ads : ConsentPage(
        R.string.eb_consent_ads_title, R.string.eb_consent_ads_message, R.string.eb_consent_accept,
        R.string.eb_consent_options, false, "ads",
    )

    /** Access blocked: no action leaves it. */
    object Block : ConsentPage(
        R.string.eb_consent_block_title, R.string.eb_consent_block_message, R.string.lorrafen_consent_ok_button,
        null, true, "block",
    )
}
