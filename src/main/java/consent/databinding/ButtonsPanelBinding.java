/*
 * Holds the root and the two action button views of the ad preferences buttons panel, all passed
 * in already inflated; getRoot returns that root.
 */
package consent.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/eb_consent_buttons_panel.xml, as view binding generates it (AdPrefsBinder binds it). */
public final class ButtonsPanelBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final View acceptAllAndExit;
  public final View saveAndExit;

  /**
   * Only stores the views it is given and looks up nothing, so the caller must pass views from the
   * same inflated layout.
   */
  public ButtonsPanelBinding(ConstraintLayout rootView, View acceptAllAndExit, View saveAndExit) {
    this.rootView = rootView;
    this.acceptAllAndExit = acceptAllAndExit;
    this.saveAndExit = saveAndExit;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
