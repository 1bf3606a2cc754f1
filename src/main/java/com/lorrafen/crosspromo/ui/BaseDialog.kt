/*
 * Dialog fragment for cross-promo campaigns that reads its campaign from the arguments and reports
 * impression, click and close to the PresentationApi, at most once each. onCreate must set the
 * campaign before the view exists, because every report reads it; with no arguments or no campaign
 * it dismisses instead. A flag saved in onSaveInstanceState keeps a configuration change from
 * counting as a new impression or as a close.
 */
package com.lorrafen.crosspromo.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.lorrafen.crosspromo.PresentationApi
import com.lorrafen.crosspromo.model.Campaign
import com.unity3d.player.R
import io.reactivex.android.schedulers.AndroidSchedulers

internal abstract class BaseDialog<CampaignT : Campaign> : DialogFragment() {

    @Suppress("MemberVisibilityCanBePrivate")
    lateinit var campaign: CampaignT
        private set

    /**
     * This must be assigned before onViewCreated, or the impression report throws.
     */
    lateinit var presentationApi: PresentationApi

    private var wasClicked: Boolean = false
    private var wasClosed: Boolean = false
    private var isChangingConfigurations: Boolean = false

    private fun isChangingConfigurations(savedInstanceState: Bundle?): Boolean {
        return savedInstanceState?.getBoolean(
            KEY_CONFIGURATION_CHANGE,
            false
        ) ?: false
    }

    fun onClick() {
        if (wasClicked) return

        wasClicked = true
        // Errors from onClick are swallowed, so the dialog still closes. The dismissal runs on the
        // main thread and only while the fragment is attached. Because of wasClicked, later taps
        // are ignored even if the report failed.
        presentationApi.onClick(campaign).onErrorComplete().observeOn(AndroidSchedulers.mainThread()).doFinally { if (isAdded) dismissAllowingStateLoss() }.subscribe()
    }

    fun onClose() {
        // A button of the alert dismisses it as well as the fragment: the close is reported once.
        if (wasClosed) return
        wasClosed = true
        presentationApi.onClose(campaign)
        activity?.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.eb_cross_promo_BasicDialogTheme)

        val campaign = if (arguments == null) {
            dismiss()

            return
        } else {
            @Suppress("UNCHECKED_CAST")
            requireArguments().getParcelable<Campaign>(KEY_CAMPAIGN) as CampaignT?
        }

        if (campaign == null) {
            dismiss()

            return
        }

        this.campaign = campaign
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!isChangingConfigurations) onClose()
    }

    fun onImpression(savedInstanceState: Bundle?) {
        if (isChangingConfigurations(savedInstanceState)) return

        presentationApi.onImpression(campaign)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        activity?.let {
            // This records whether the activity is being recreated. The recreated instance reads
            // it back in onImpression, and this instance's onDismiss uses it to skip the close
            // report.
            isChangingConfigurations = it.isChangingConfigurations
            outState.putBoolean(KEY_CONFIGURATION_CHANGE, isChangingConfigurations)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onImpression(savedInstanceState)
    }

    companion object {
        private const val KEY_CAMPAIGN = "cross_promo_campaign"
        private const val KEY_CONFIGURATION_CHANGE = "isChangingConfigurations"
    }

}
