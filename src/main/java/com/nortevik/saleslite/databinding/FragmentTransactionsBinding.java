/*
 * Holds typed references to the views of the fragment_transactions layout: a PagerSlidingTabStrip
 * and a ViewPager under a LinearLayout root. The inflate overloads build the tree and pass its
 * root to bind. bind looks up both views by id, in that order. It returns a binding only when both
 * exist, and otherwise throws naming the first id it failed to find.
 */
package com.nortevik.saleslite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.nortevik.saleslite.R;

/**
 * A view binding for binding views in the layout fragment_transactions.xml.
 */
public final class FragmentTransactionsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; unlike a FrameLayout root, it is a LinearLayout, which is the
   * type getRoot declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PagerSlidingTabStrip tabsTransact;

  @NonNull
  public final ViewPager viewpagerTransact;

  private FragmentTransactionsBinding(@NonNull LinearLayout rootView,
      @NonNull PagerSlidingTabStrip tabsTransact, @NonNull ViewPager viewpagerTransact) {
    this.rootView = rootView;
    this.tabsTransact = tabsTransact;
    this.viewpagerTransact = viewpagerTransact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind was given, so callers can add it to a container or
    // hand it to a fragment.
    return rootView;
  }

  @NonNull
  public static FragmentTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the returned view is the layout root; the parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.fragment_transactions, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The tab strip is checked first, so if both views are missing only tabsTransact is
      // reported.
      id = R.id.tabsTransact;
      PagerSlidingTabStrip tabsTransact = ViewBindings.findChildViewById(rootView, id);
      if (tabsTransact == null) {
        break missingId;
      }

      id = R.id.viewpagerTransact;
      ViewPager viewpagerTransact = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerTransact == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new FragmentTransactionsBinding((LinearLayout) rootView, tabsTransact,
          viewpagerTransact);
    }
    // Gives the full package:type/entry name of the missing id, for example ending in
    // :id/viewpagerTransact. It throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
