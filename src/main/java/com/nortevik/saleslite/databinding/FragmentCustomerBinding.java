/*
 * Binds the customer layout: inflate builds R.layout.fragment_customer without attaching it, then
 * calls bind, which fetches a search field, an image, a RecyclerView and a text view by ID.
 * Lookups run in a fixed order, and the first absent view aborts with an exception naming it, so a
 * returned instance always has all four references. The root must be a FrameLayout.
 */
package com.nortevik.saleslite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.saleslite.R;

public final class FragmentCustomerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SearchView edtSearch;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final RecyclerView rvNewOrder;

  @NonNull
  public final TextView txtInfoText;

  private FragmentCustomerBinding(@NonNull FrameLayout rootView, @NonNull SearchView edtSearch,
      @NonNull ImageView imageView4, @NonNull RecyclerView rvNewOrder,
      @NonNull TextView txtInfoText) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.imageView4 = imageView4;
    this.rvNewOrder = rvNewOrder;
    this.txtInfoText = txtInfoText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent. attachToParent
    // true needs a non-null parent, and the view is added before bind, so a failed bind leaves it
    // attached.
    View root = inflater.inflate(R.layout.fragment_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.edtSearch;
      SearchView edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.rv_newOrder;
      RecyclerView rvNewOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvNewOrder == null) {
        break missingId;
      }

      id = R.id.txtInfoText;
      TextView txtInfoText = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoText == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a FrameLayout throws
      // ClassCastException, and only after all four lookups succeed.
      return new FragmentCustomerBinding((FrameLayout) rootView, edtSearch, imageView4, rvNewOrder,
          txtInfoText);
    }
    // getResourceName turns the int ID into its package:type/entry form, such as
    // "com.nortevik.saleslite:id/rv_newOrder", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
