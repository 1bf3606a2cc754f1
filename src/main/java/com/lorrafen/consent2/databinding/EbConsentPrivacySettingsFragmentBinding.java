/*
 * Binds the privacy settings page: bind looks up the progress bar, toolbar and web view under the
 * given root, and the private constructor makes bind the only way to get an instance.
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

/** View binding of layout/eb_consent_privacy_settings_fragment.xml, as view binding generates it. */
public final class EbConsentPrivacySettingsFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ProgressBar progressBar;
  public final Toolbar toolbar;
  public final WebView webview;

  private EbConsentPrivacySettingsFragmentBinding(LinearLayout rootView, ProgressBar progressBar, Toolbar toolbar,
      WebView webview) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each id is looked up among the descendants of rootView; rootView itself is never matched.
   */
  public static EbConsentPrivacySettingsFragmentBinding bind(View rootView) {
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    WebView webview = ViewBindings.findChildViewById(rootView, R.id.webview);
    // All three views are required; one missing throws with a message naming the layout, not the
    // id.
    if (progressBar == null || toolbar == null || webview == null) {
      throw new NullPointerException("Missing required view in eb_consent_privacy_settings_fragment");
    }
    // The cast comes after the lookups, so a root of another type fails with ClassCastException
    // only once all three views are found.
    return new EbConsentPrivacySettingsFragmentBinding((LinearLayout) rootView, progressBar, toolbar, webview);
  }
}
