/*
 * Builds the campaign as a non-cancelable AlertDialog from its title, message and button texts;
 * the action button calls onClick, the close button dismisses, and dismiss and show are forwarded
 * to onClose and onImpression.
 */
package com.lorrafen.crosspromo.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.lorrafen.crosspromo.model.DialogCampaign

/**
 * Campaign dialog shown as a plain alert dialog.
 */
internal class CrossPromoDialogCampaignDialog : BaseDialog<DialogCampaign>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close it, so only the buttons end the dialog.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = context
        // With no attached context no AlertDialog can be built, so the fragment dismisses itself.
        if (context == null) {
            dismissAllowingStateLoss()
            return super.onCreateDialog(savedInstanceState)
        }

        return AlertDialog.Builder(context)
            .setTitle(campaign.title)
            .setMessage(campaign.message)
            .setPositiveButton(campaign.actionButtonText) { _, _ ->
                onClick()
            }
            .setNegativeButton(campaign.closeButtonText) { dialog: DialogInterface, _ ->
                dialog.dismiss()
            }
            .create()
            .apply {
                setOnDismissListener { onClose() }
                setOnShowListener { onImpression(savedInstanceState) }
                show()
            }
    }

}
