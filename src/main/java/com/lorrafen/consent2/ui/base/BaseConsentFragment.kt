/*
 * Gives consent screens a shared fragment base that feeds lifecycle and back-press events into
 * their view model, whose navigator calls run only after a resume has marked it ready.
 */
package com.lorrafen.consent2.ui.base

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.lorrafen.number.puzzle.game.R
import theme.ThemeHelper

/**
 * Base fragment for EbConsent UI.
 */
internal abstract class BaseConsentFragment<ViewModelT : BaseConsentViewModel<*>> : Fragment {

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    /**
     * This is read from the hosting activity's theme with false as the fallback, so it needs an
     * attached activity.
     */
    val darkTheme: Boolean
        get() = ThemeHelper.resolveBoolean(requireActivity(), R.attr.eb_consent_darkTheme, false)

    /**
     * [ViewModelT] - [BaseConsentViewModel] instance associated with this [Fragment].
     */
    abstract val viewModel: ViewModelT

    constructor() : super()

    override fun onResume() {
        super.onResume()
        viewModel.onFragmentResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.onBackPressed()
        }
    }
}
