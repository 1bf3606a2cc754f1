/*
 * Shows a web page inside a consent screen and turns view-model state into WebView, progress and
 * error visibility. The view model is built from the fragment arguments. The WebView client
 * reports page completion and errors back to it, which updates browserState, and observing that
 * state drives renderView. Back presses travel through the browserGoBack event: the fragment steps
 * back in WebView history when it can, and otherwise reports failure so the view model falls back
 * to screen navigation.
 */
package com.lorrafen.consent2.ui.browser

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import animation.AnimationsHelper
import app.consent.nav.ConsentNavigator as BrowserNavigator
import com.lorrafen.consent2.databinding.EbConsentBrowserFragmentBinding
import com.lorrafen.consent2.ui.base.BaseConsentFragment
import com.lorrafen.consent2.R
import extensions.applyStyle
import resources.ResourceProvider
import web.WebViewUtils
import webbrowser.BrowserViewState
import webbrowser.BrowserError
import webbrowser.BrowserWebViewClient
import viewbinding.viewBinding
import window.ActivityWindowHelper

internal class BrowserFragment(
    private val navigator: BrowserNavigator,
    private val resourceProvider: ResourceProvider,
    private val animationsHelper: AnimationsHelper
) : BaseConsentFragment<BrowserViewModel>(R.layout.eb_consent_browser_fragment) {

    /**
     * The release block clears and then destroys the WebView, so it must not be used after the
     * binding is released.
     */
    private val binding: EbConsentBrowserFragmentBinding by viewBinding(
        EbConsentBrowserFragmentBinding::bind,
        { binding ->
            WebViewUtils.clear(binding.webview, true)
            binding.webview.destroy()
        }
    )

    /**
     * Creates [BaseConsentViewModel] instance.
     */
    override val viewModel: BrowserViewModel by viewModels {
        // Missing url or title arguments become empty strings instead of failing.
        BrowserViewModelFactory(
            requireArguments().getString(KEY_URL).orEmpty(),
            requireArguments().getString(KEY_TITLE).orEmpty(),
            navigator,
            resourceProvider
        )
    }

    private fun renderView(state: BrowserViewState) {
        if (state.isWebViewVisible) {
            animationsHelper.show(binding.webview)
        } else {
            animationsHelper.hide(binding.webview, null)
        }
        binding.progressBar.isVisible = state.isProgressVisible
        binding.errorContent.errorContainer.isVisible = state.isErrorVisible

        // Retry styling applies only to ErrorWithRetry. Alpha 0 of 0..255 hides the retry text
        // without changing its visibility, so the disabled, selected button keeps its place in the
        // layout.
        if (state is BrowserViewState.ErrorWithRetry) {
            binding.errorContent.errorMessage.text = state.message()
            binding.errorContent.retryProgressBar.isVisible = state.isRetryInProgress()

            binding.errorContent.retryAction.apply {
                val targetAlpha = if (state.isRetryEnabled()) 255 else 0
                setTextColor(ColorUtils.setAlphaComponent(currentTextColor, targetAlpha))
                isEnabled = state.isRetryEnabled()
                isSelected = !state.isRetryEnabled()
            }
        }

        // Each state with shouldLoadUrl set loads viewModel.url again.
        if (state.shouldLoadUrl) {
            binding.webview.loadUrl(viewModel.url)
        }
    }

    /**
     * The WebView is paused before the fragment's own pause. It is resumed only after
     * super.onResume has marked the navigator ready.
     */
    override fun onPause() {
        binding.webview.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webview.onResume()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ActivityWindowHelper.configure(requireActivity(), null)

        binding.toolbar.apply {
            title = viewModel.screenTitle
            setNavigationOnClickListener { viewModel.onNavigationClick() }
            applyStyle()
        }
        binding.errorContent.retryAction.setOnClickListener {
            viewModel.onRetryClicked()
        }

        binding.webview.apply {
            settings.apply {
                textZoom = 100
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
            }

            webViewClient = object : BrowserWebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    viewModel.onPageFinished()
                }

                override fun onError(error: BrowserError) = viewModel.onError(error)
            }
        }

        viewModel.browserState.observe(viewLifecycleOwner) { viewState ->
            renderView(viewState)
        }
        // In-page history is used first. Only when it is empty does the view model hand off to the
        // navigator.
        viewModel.browserGoBack.observe(viewLifecycleOwner) {
            if (binding.webview.canGoBack()) {
                binding.webview.goBack()
                viewModel.onGoBackCompleted(true)
            } else {
                viewModel.onGoBackCompleted(false)
            }
        }
    }

    companion object {
        private const val KEY_URL = "KEY_URL"
        private const val KEY_TITLE = "KEY_TITLE"
    }
}
