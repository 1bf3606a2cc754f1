/*
 * Looks up the consent browser screen's toolbar, web view, progress bar and included error layout,
 * and keeps them as fields; the error layout gets its own nested binding.
 */
package com.lorrafen.consent2.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorrafen.consent2.R;

/** View binding of layout/eb_consent_browser_fragment.xml, as view binding generates it. */
public final class EbConsentBrowserFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final EbConsentBrowserErrorBinding errorContent;
  public final ProgressBar progressBar;
  public final Toolbar toolbar;
  public final WebView webview;

  private EbConsentBrowserFragmentBinding(LinearLayout rootView, EbConsentBrowserErrorBinding errorContent,
      ProgressBar progressBar, Toolbar toolbar, WebView webview) {
    this.rootView = rootView;
    this.errorContent = errorContent;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static EbConsentBrowserFragmentBinding bind(View rootView) {
    // Found as a plain view, since it is the root of the included error layout, and bound below.
    View errorContent = ViewBindings.findChildViewById(rootView, R.id.errorContent);
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    WebView webview = ViewBindings.findChildViewById(rootView, R.id.webview);
    // Any missing view throws here, before the nested error binding is made.
    if (errorContent == null || progressBar == null || toolbar == null || webview == null) {
      throw new NullPointerException("Missing required view in eb_consent_browser_fragment");
    }
    // The nested bind also checks the error layout's own children and throws if any is missing; a
    // root that is not a LinearLayout throws ClassCastException.
    return new EbConsentBrowserFragmentBinding((LinearLayout) rootView,
        EbConsentBrowserErrorBinding.bind(errorContent), progressBar, toolbar, webview);
  }
}
