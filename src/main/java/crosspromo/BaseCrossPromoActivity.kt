package crosspromo

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.lorrafen.crosspromo.model.Campaign
import com.lorrafen.crosspromo.model.DialogCampaign
import com.lorrafen.crosspromo.model.HtmlCampaign
import com.lorrafen.crosspromo.ui.BaseDialog
import com.lorrafen.crosspromo.ui.CrossPromoDialogCampaignDialog
import com.lorrafen.crosspromo.ui.CrossPromoHtmlCampaignDialog
import modules.Modules

/**
 * Shows the campaign it is started with (extra [EXTRA_CAMPAIGN]) in the dialog for its kind; the dialog
 * finishes the activity when it closes. Every dialog that attaches, a restored one too, gets the
 * program's PresentationApi.
 */
internal open class BaseCrossPromoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            (fragment as? BaseDialog<*>)?.presentationApi = Modules.presentationApi
        }
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the dialog.
        if (savedInstanceState != null) return

        @Suppress("DEPRECATION")
        val campaign = intent.getParcelableExtra<Campaign>(EXTRA_CAMPAIGN)
        val dialog = when (campaign) {
            is DialogCampaign -> CrossPromoDialogCampaignDialog()
            is HtmlCampaign -> CrossPromoHtmlCampaignDialog()
            else -> null
        }
        if (dialog == null) {
            finish()
            return
        }
        dialog.arguments = bundleOf(EXTRA_CAMPAIGN to campaign)
        dialog.show(supportFragmentManager, TAG_DIALOG)
    }

    companion object {
        /** The key of the campaign, in the activity's extras and in the dialog's arguments. */
        const val EXTRA_CAMPAIGN = "cross_promo_campaign"
        const val TAG_DIALOG = "cross_promo_dialog"
    }
}
