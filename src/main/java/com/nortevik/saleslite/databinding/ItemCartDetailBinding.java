/*
 * Holds typed references to the views of the item_cart_detail layout under a RelativeLayout root.
 * Those views are two ImageButtons, a LinearLayout, an ImageView and five TextViews. The inflate
 * overloads create the tree and hand its root to bind. bind finds each view by id in a fixed
 * order. It returns a binding only when all nine are present, and otherwise throws naming the
 * first missing id. Every field is final, so a binding always points into the one tree it was
 * built from. Reusing it for another tree means calling bind again.
 */
package com.nortevik.saleslite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.saleslite.R;

/**
 * A view binding for binding views in the layout item_cart_detail.xml.
 */
public final class ItemCartDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to RelativeLayout in bind; returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnLess;

  @NonNull
  public final ImageButton btnPlus;

  /**
   * A child LinearLayout found by its own id; it is not the root and is looked up like the other
   * children.
   */
  @NonNull
  public final LinearLayout contentNum;

  @NonNull
  public final ImageView imgProduct;

  /**
   * Found under txt_category. The other txt_ ids map to camelCase fields the same way, for example
   * txt_pAmount to txtPAmount, and an error message shows the id form.
   */
  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtNumItem;

  @NonNull
  public final TextView txtPAmount;

  @NonNull
  public final TextView txtPCode;

  @NonNull
  public final TextView txtPName;

  /**
   * Stores views that bind has already checked. Several parameters share a type, so the argument
   * order in bind must match this list exactly or fields would silently swap.
   */
  private ItemCartDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnLess,
      @NonNull ImageButton btnPlus, @NonNull LinearLayout contentNum,
      @NonNull ImageView imgProduct, @NonNull TextView txtCategory, @NonNull TextView txtNumItem,
      @NonNull TextView txtPAmount, @NonNull TextView txtPCode, @NonNull TextView txtPName) {
    this.rootView = rootView;
    this.btnLess = btnLess;
    this.btnPlus = btnPlus;
    this.contentNum = contentNum;
    this.imgProduct = imgProduct;
    this.txtCategory = txtCategory;
    this.txtNumItem = txtNumItem;
    this.txtPAmount = txtPAmount;
    this.txtPCode = txtPCode;
    this.txtPName = txtPName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned view is the item root and not the parent.
    // The parent is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.item_cart_detail, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, with id left on that view, so at most one missing view is
    // reported per call.
    missingId: {
      id = R.id.btnLess;
      // findChildViewById searches below rootView but never matches rootView itself, and returns
      // null when rootView is not a ViewGroup.
      ImageButton btnLess = ViewBindings.findChildViewById(rootView, id);
      if (btnLess == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      ImageButton btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.contentNum;
      LinearLayout contentNum = ViewBindings.findChildViewById(rootView, id);
      if (contentNum == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.txt_category;
      TextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txt_numItem;
      TextView txtNumItem = ViewBindings.findChildViewById(rootView, id);
      if (txtNumItem == null) {
        break missingId;
      }

      id = R.id.txt_pAmount;
      TextView txtPAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtPAmount == null) {
        break missingId;
      }

      id = R.id.txt_pCode;
      TextView txtPCode = ViewBindings.findChildViewById(rootView, id);
      if (txtPCode == null) {
        break missingId;
      }

      id = R.id.txt_pName;
      TextView txtPName = ViewBindings.findChildViewById(rootView, id);
      if (txtPName == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ItemCartDetailBinding((RelativeLayout) rootView, btnLess, btnPlus, contentNum,
          imgProduct, txtCategory, txtNumItem, txtPAmount, txtPCode, txtPName);
    }
    // Builds the full package:type/entry name of the missing id, for example ending in
    // :id/txt_numItem. It throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers either get a complete binding or an exception
    // naming the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
