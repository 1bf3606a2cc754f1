/*
 * Binds the consent content layout. bind finds the fragment container by id below the given root
 * and keeps both views, with the root cast to FrameLayout. ConsentActivityBinding calls it for its
 * content view.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorrafen.number.puzzle.game.R;

/** View binding of layout/eb_consent_content_layout.xml, as view binding generates it. */
public final class EbConsentContentLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final FrameLayout ebConsentFragmentContainer;

  private EbConsentContentLayoutBinding(FrameLayout rootView, FrameLayout ebConsentFragmentContainer) {
    this.rootView = rootView;
    this.ebConsentFragmentContainer = ebConsentFragmentContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static EbConsentContentLayoutBinding bind(View rootView) {
    FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.eb_consent_fragment_container);
    // A missing container throws, so a binding never holds a null view.
    if (container == null) {
      throw new NullPointerException("Missing required view in eb_consent_content_layout");
    }
    return new EbConsentContentLayoutBinding((FrameLayout) rootView, container);
  }
}
