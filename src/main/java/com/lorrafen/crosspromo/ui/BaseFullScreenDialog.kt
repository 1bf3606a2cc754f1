package com.lorrafen.crosspromo.ui

import android.view.ViewGroup
import com.lorrafen.crosspromo.model.Campaign

/** A campaign dialog whose window fills the screen. */
internal abstract class BaseFullScreenDialog<CampaignT : Campaign> : BaseDialog<CampaignT>() {

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
