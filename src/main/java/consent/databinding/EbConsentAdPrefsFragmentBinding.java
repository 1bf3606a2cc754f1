/*
 * Holds the views of the ad preferences page, passed in already inflated: its root, the toolbar,
 * the progress indicator, the list, and the nested binding of the buttons panel. getRoot returns
 * the root given to the constructor.
 */
package consent.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/** View binding of layout/eb_consent_ad_prefs_fragment.xml, as view binding generates it (AdPrefsBinder binds it). */
public final class EbConsentAdPrefsFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  /**
   * The buttons panel stays its own binding, so its two buttons are reached through this field
   * rather than from this class directly.
   */
  public final ButtonsPanelBinding buttonsPanelContent;
  public final RecyclerView list;
  public final CircularProgressIndicator progressBar;
  public final MaterialToolbar toolbar;

  /**
   * Assigns each argument as given, with no checks and no lookups.
   */
  public EbConsentAdPrefsFragmentBinding(ConstraintLayout rootView, ButtonsPanelBinding buttonsPanelContent,
      RecyclerView list, CircularProgressIndicator progressBar, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonsPanelContent = buttonsPanelContent;
    this.list = list;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
