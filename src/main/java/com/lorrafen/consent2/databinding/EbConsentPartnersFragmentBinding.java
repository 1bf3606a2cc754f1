/*
 * Holds the three views of the partners page and returns its ConstraintLayout root; the caller
 * looks each view up and passes it in, since the class has no lookup of its own.
 */
package com.lorrafen.consent2.databinding;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

/** View binding of layout/eb_consent_partners_fragment.xml, as view binding generates it (PartnersViewBinder binds it). */
public final class EbConsentPartnersFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final RecyclerView partnersList;
  public final SearchView searchView;
  public final MaterialToolbar toolbar;

  /**
   * Takes the views as given, with no null check, so they must come from the same inflated layout
   * as rootView.
   */
  public EbConsentPartnersFragmentBinding(ConstraintLayout rootView, RecyclerView partnersList, SearchView searchView,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.partnersList = partnersList;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
