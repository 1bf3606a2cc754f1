/*
 * Shows a privacy-settings page in a WebView whose loading, navigation and error state are driven
 * by a view model. The fragment forwards toolbar clicks, page-finished events and browser errors
 * to the view model, and reacts to its LiveData: load requests start a load, go-back requests walk
 * the WebView history, and browser state toggles the WebView and progress bar. Browser errors
 * raise a single non-cancelable dialog whose OK button closes the flow.
 */
package com.lorrafen.consent2.ui.privacysettings

import window.ActivityWindowHelper
import web.WebViewUtils
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import viewbinding.FragmentBindingDelegates
import com.lorrafen.consent2.databinding.EbConsentPrivacySettingsFragmentBinding
import com.lorrafen.consent2.ui.base.BaseConsentFragment
import androidx.appcompat.app.AlertDialog.Builder as ConsentAlertDialogBuilder
import com.lorrafen.consent2.ui.utils.lifecycle.atLeastResumed
import com.lorrafen.consent2.R
import webbrowser.BrowserError
import webbrowser.BrowserViewState as BrowserState
import webbrowser.BrowserWebViewClient as ConsentWebViewClient
import animation.AnimationsHelper

internal class PrivacySettingsFragment(
    private val viewModelFactoryProducer: (Fragment) -> ViewModelProvider.Factory,
    private val animationsHelper: AnimationsHelper,
) : BaseConsentFragment<PrivacySettingsViewModel>(R.layout.eb_consent_privacy_settings_fragment) {

    /**
     * Kept so a repeated error state does not stack a second dialog over one still showing.
     */
    private var errorDialog: AlertDialog? = null

    private val binding by FragmentBindingDelegates.viewBinding(
        this,
        EbConsentPrivacySettingsFragmentBinding::bind
    ) {
        // Cleanup run by the binding delegate on the bound views; the WebView is cleared before
        // destroy() because it cannot be used afterwards.
        it.webview.apply {
            WebViewUtils.clear(this, true)
            destroy()
        }
    }

    /**
     * The owner is this fragment, so the view model lives and dies with it rather than with the
     * activity.
     */
    override val viewModel by viewModels<PrivacySettingsViewModel>(
        ownerProducer = { this },
        factoryProducer = { viewModelFactoryProducer(this@PrivacySettingsFragment) }
    )

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ActivityWindowHelper.configure(requireActivity(), null)

        binding.toolbar.apply {
            setNavigationOnClickListener {
                viewModel.onNavigationClick()
            }
            FragmentBindingDelegates.applyInsets(this)
        }

        binding.webview.apply {
            // Every load goes to the network instead of being served from cache.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.javaScriptEnabled = true
            webViewClient = object : ConsentWebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    viewModel.onPageFinished()
                }

                override fun onError(error: BrowserError) = viewModel.onError(error)
            }
        }

        viewModel.title.observe(viewLifecycleOwner) {
            binding.toolbar.title = it
        }
        viewModel.browserState.observe(viewLifecycleOwner) { state -> renderView(state) }
        // Only delivers while at least resumed, so no dialog is built in the background; isShowing
        // != true is true both when no dialog exists yet and when the last one was dismissed.
        viewModel.browserState.observe(viewLifecycleOwner.atLeastResumed()) { state ->
            if (state is BrowserState.Error && errorDialog?.isShowing != true) showErrorDialog(state)
        }

        viewModel.browserRequest.observe(viewLifecycleOwner) { (url, headers) ->
            viewModel.onLoadStarted()
            binding.webview.loadUrl(url, headers)
        }

        viewModel.browserGoBack.observe(viewLifecycleOwner) {
            val webView = binding.webview
            // The boolean tells the view model whether a history entry was actually popped.
            if (webView.canGoBack()) {
                webView.goBack()
                viewModel.onGoBackCompleted(true)
            } else {
                viewModel.onGoBackCompleted(false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Forwards the fragment lifecycle so the WebView resumes its paused work.
        binding.webview.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.webview.onPause()
    }

    /**
     * Progress visibility is applied independently of the WebView fade, so both can show at once
     * if the state says so.
     */
    private fun renderView(state: BrowserState) {
        if (state.isWebViewVisible) {
            animationsHelper.fadeIn(binding.webview)
        } else {
            animationsHelper.fadeOut(binding.webview, null)
        }
        binding.progressBar.isVisible = state.isProgressVisible
    }

    private fun showErrorDialog(state: BrowserState.Error) {
        // The title is read from the view model's current value, so it matches the toolbar.
        errorDialog = ConsentAlertDialogBuilder(requireContext())
            .setTitle(viewModel.title.value)
            .setMessage(state.message())
            .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.close() }
            .setCancelable(false)
            .create()

        errorDialog?.show()
    }
}
