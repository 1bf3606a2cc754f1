/*
 * Binds the consent request page: bind hands the root to the constructor, which casts it and then
 * looks up the twelve child views one by one through find. The first missing id stops construction
 * with an exception, so a binding is never returned with a null view.
 */
package com.lorrafen.consent2.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorrafen.consent2.R;

/** View binding of layout/eb_consent_request_fragment.xml, as view binding generates it. */
public final class EbConsentRequestFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final FrameLayout buttonBar;
  public final TextView message;
  public final Button messageAction;
  public final LinearLayout popupContent;
  public final Button positiveAction;
  public final NestedScrollView scroll;
  public final LinearLayout scrollContent;
  public final View scrollContentBottomExtraSpace;
  public final View scrollIndicatorDown;
  public final View scrollIndicatorUp;
  public final TextView title;
  public final Toolbar toolbar;

  private EbConsentRequestFragmentBinding(View root) {
    // Casting first means a root that isn't a ConstraintLayout fails before any lookup.
    rootView = (ConstraintLayout) root;
    buttonBar = find(root, R.id.buttonBar);
    message = find(root, R.id.message);
    messageAction = find(root, R.id.messageAction);
    popupContent = find(root, R.id.popupContent);
    positiveAction = find(root, R.id.positiveAction);
    scroll = find(root, R.id.scroll);
    scrollContent = find(root, R.id.scrollContent);
    scrollContentBottomExtraSpace = find(root, R.id.scrollContentBottomExtraSpace);
    scrollIndicatorDown = find(root, R.id.scrollIndicatorDown);
    scrollIndicatorUp = find(root, R.id.scrollIndicatorUp);
    title = find(root, R.id.title);
    toolbar = find(root, R.id.toolbar);
  }

  /**
   * T is inferred from the field being assigned; a view found under the id but of another class
   * passes here and fails with ClassCastException at that assignment.
   */
  private static <T extends View> T find(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      // getResourceName gives the id's full name, such as package:id/message, so the message tells
      // which view the layout lacks.
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return view;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static EbConsentRequestFragmentBinding bind(View rootView) {
    return new EbConsentRequestFragmentBinding(rootView);
  }
}
