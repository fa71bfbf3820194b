/*
 * Binds the fragment_cart_detail layout. inflate creates the view tree and bind looks up an
 * ImageView and a RecyclerView by id under the RelativeLayout root, then keeps all three in an
 * immutable holder. If either child is missing, binding stops with a NullPointerException naming
 * the id that was not found, so a built holder never has a null field.
 */
package com.nortevik.saleslite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.saleslite.R;

public final class FragmentCartDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final RecyclerView rvCartDetail;

  /**
   * Private and called only by bind once both lookups have returned non-null.
   */
  private FragmentCartDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView4, @NonNull RecyclerView rvCartDetail) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.rvCartDetail = rvCartDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root that bind searches; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_cart_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // There are only two checks. A missing imageView4 is reported before rv_cartDetail is looked
    // at, so if both are absent, the message names imageView4.
    missingId: {
      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.rv_cartDetail;
      RecyclerView rvCartDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvCartDetail == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentCartDetailBinding((RelativeLayout) rootView, imageView4, rvCartDetail);
    }
    // getResourceName turns the failing id into its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
