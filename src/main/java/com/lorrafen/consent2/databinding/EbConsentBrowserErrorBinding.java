/*
 * Looks up the views of the consent browser's error layout once and keeps them as fields. bind is
 * the only way to build one, and it needs a LinearLayout root that holds every required child.
 */
package com.lorrafen.consent2.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorrafen.consent2.R;

/** View binding of layout/eb_consent_browser_error.xml, as view binding generates it. */
public final class EbConsentBrowserErrorBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final LinearLayout errorContainer;
  public final TextView errorMessage;
  public final Button retryAction;
  public final ProgressBar retryProgressBar;

  private EbConsentBrowserErrorBinding(LinearLayout rootView, TextView errorMessage, Button retryAction,
      ProgressBar retryProgressBar) {
    this.rootView = rootView;
    // The root itself is the error container, so errorContainer and getRoot return the same view.
    this.errorContainer = rootView;
    this.errorMessage = errorMessage;
    this.retryAction = retryAction;
    this.retryProgressBar = retryProgressBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static EbConsentBrowserErrorBinding bind(View rootView) {
    TextView errorMessage = ViewBindings.findChildViewById(rootView, R.id.errorMessage);
    Button retryAction = ViewBindings.findChildViewById(rootView, R.id.retryAction);
    ProgressBar retryProgressBar = ViewBindings.findChildViewById(rootView, R.id.retryProgressBar);
    // A missing message, retry button or progress bar fails at bind time, not later when the view
    // is used.
    if (errorMessage == null || retryAction == null || retryProgressBar == null) {
      throw new NullPointerException("Missing required view in eb_consent_browser_error");
    }
    // A root that is not a LinearLayout throws ClassCastException here.
    return new EbConsentBrowserErrorBinding((LinearLayout) rootView, errorMessage, retryAction, retryProgressBar);
  }
}
