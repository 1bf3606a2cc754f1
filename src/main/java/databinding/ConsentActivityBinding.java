/*
 * Binds the consent activity's layout. inflate builds the views and passes the root to bind, which
 * finds the background image and the content layout by id and binds the content through
 * EbConsentContentLayoutBinding. The views are kept in final fields, and the root frame is stored
 * twice, as rootView and as ebConsentRootLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorrafen.number.puzzle.game.R;

/** View binding of layout/consent_activity.xml, as view binding generates it. */
public final class ConsentActivityBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final ImageView ebConsentBackgroundImage;
  public final EbConsentContentLayoutBinding ebConsentContentLayout;
  public final FrameLayout ebConsentRootLayout;

  private ConsentActivityBinding(FrameLayout rootView, ImageView ebConsentBackgroundImage,
      EbConsentContentLayoutBinding ebConsentContentLayout, FrameLayout ebConsentRootLayout) {
    this.rootView = rootView;
    this.ebConsentBackgroundImage = ebConsentBackgroundImage;
    this.ebConsentContentLayout = ebConsentContentLayout;
    this.ebConsentRootLayout = ebConsentRootLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ConsentActivityBinding inflate(LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params from a container.
    return bind(inflater.inflate(R.layout.consent_activity, null, false));
  }

  public static ConsentActivityBinding bind(View rootView) {
    ImageView background = ViewBindings.findChildViewById(rootView, R.id.eb_consent_background_image);
    View content = ViewBindings.findChildViewById(rootView, R.id.eb_consent_content_layout);
    // If either id is missing, bind throws rather than return a partial binding.
    if (background == null || content == null) {
      throw new NullPointerException("Missing required view in consent_activity");
    }
    return new ConsentActivityBinding((FrameLayout) rootView, background,
        EbConsentContentLayoutBinding.bind(content), (FrameLayout) rootView);
  }
}
