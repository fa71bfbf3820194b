/*
 * Holds typed references to the views of the fragment_product_list layout: eight child views under
 * a FrameLayout root. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required child by id in a fixed order. It either returns a binding that holds all
 * of them or throws, naming the first id it could not find. Every field is final and the
 * constructor is private, so a binding only comes out of bind fully populated.
 */
package com.nortevik.saleslite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.saleslite.R;

/**
 * A view binding for binding views in the layout fragment_product_list.xml.
 */
public final class FragmentProductListBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the same object bind received, cast to FrameLayout; it is
   * exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Spinner btnFilterCategory;

  @NonNull
  public final Spinner btnSortNewOrder;

  @NonNull
  public final TextView categorySelected;

  @NonNull
  public final TextView countProds;

  @NonNull
  public final SearchView edtSearch;

  /**
   * Found under the layout id rv_newOrder rather than a name matching the field, so an error about
   * it shows rv_newOrder.
   */
  @NonNull
  public final RecyclerView rvNewOrder;

  @NonNull
  public final ImageView searchUpc;

  @NonNull
  public final RelativeLayout topBarProducts;

  private FragmentProductListBinding(@NonNull FrameLayout rootView,
      @NonNull Spinner btnFilterCategory, @NonNull Spinner btnSortNewOrder,
      @NonNull TextView categorySelected, @NonNull TextView countProds,
      @NonNull SearchView edtSearch, @NonNull RecyclerView rvNewOrder,
      @NonNull ImageView searchUpc, @NonNull RelativeLayout topBarProducts) {
    this.rootView = rootView;
    this.btnFilterCategory = btnFilterCategory;
    this.btnSortNewOrder = btnSortNewOrder;
    this.categorySelected = categorySelected;
    this.countProds = countProds;
    this.edtSearch = edtSearch;
    this.rvNewOrder = rvNewOrder;
    this.searchUpc = searchUpc;
    this.topBarProducts = topBarProducts;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params for the root, and the root
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because with true inflate would return the
    // parent instead of the new root. The parent is used only to build the root's layout params,
    // and the attach is done by hand below so bind gets the layout's own root.
    View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductListBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, so after a break it names exactly the view
    // that was missing.
    int id;
    // Each lookup breaks out on its first null, so ids after the first missing one are never
    // checked and only one missing view is ever reported.
    missingId: {
      id = R.id.btnFilterCategory;
      // findChildViewById searches the children of rootView and their descendants but never
      // rootView itself, and returns null when rootView is not a ViewGroup, which sends control
      // straight to the error.
      Spinner btnFilterCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterCategory == null) {
        break missingId;
      }

      id = R.id.btnSortNewOrder;
      Spinner btnSortNewOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnSortNewOrder == null) {
        break missingId;
      }

      id = R.id.categorySelected;
      TextView categorySelected = ViewBindings.findChildViewById(rootView, id);
      if (categorySelected == null) {
        break missingId;
      }

      id = R.id.countProds;
      TextView countProds = ViewBindings.findChildViewById(rootView, id);
      if (countProds == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      SearchView edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.rv_newOrder;
      RecyclerView rvNewOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvNewOrder == null) {
        break missingId;
      }

      id = R.id.searchUpc;
      ImageView searchUpc = ViewBindings.findChildViewById(rootView, id);
      if (searchUpc == null) {
        break missingId;
      }

      id = R.id.topBarProducts;
      RelativeLayout topBarProducts = ViewBindings.findChildViewById(rootView, id);
      if (topBarProducts == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentProductListBinding((FrameLayout) rootView, btnFilterCategory,
          btnSortNewOrder, categorySelected, countProds, edtSearch, rvNewOrder, searchUpc,
          topBarProducts);
    }
    // getResourceName returns the full package:type/entry form, so a missing searchUpc gives a
    // message ending in :id/searchUpc. It throws Resources.NotFoundException if the id is unknown
    // to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the failure with an exception instead of returning null, so callers either get a
    // complete binding or nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
