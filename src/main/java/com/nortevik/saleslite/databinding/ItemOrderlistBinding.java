/*
 * Wraps the order list row layout, a LinearLayout holding three text views for product name, price
 * and quantity. bind resolves those views by id in declaration order and either constructs the
 * binding or throws NullPointerException naming the first id not found. Both inflate overloads end
 * in bind, so a layout lacking any of the three cannot produce a binding.
 */
package com.nortevik.saleslite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.saleslite.R;

public final class ItemOrderlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtItemProductName;

  @NonNull
  public final TextView txtProductPrice;

  @NonNull
  public final TextView txtQuantity;

  private ItemOrderlistBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtItemProductName, @NonNull TextView txtProductPrice,
      @NonNull TextView txtQuantity) {
    this.rootView = rootView;
    this.txtItemProductName = txtItemProductName;
    this.txtProductPrice = txtProductPrice;
    this.txtQuantity = txtQuantity;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching happens only in the addView branch, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_orderlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderlistBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.txt_itemProductName;
      TextView txtItemProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtItemProductName == null) {
        break missingId;
      }

      id = R.id.txt_productPrice;
      TextView txtProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtProductPrice == null) {
        break missingId;
      }

      id = R.id.txt_quantity;
      TextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      return new ItemOrderlistBinding((LinearLayout) rootView, txtItemProductName, txtProductPrice,
          txtQuantity);
    }
    // If txtProductPrice is missing, the already found txtItemProductName is discarded. The
    // exception names txt_productPrice rather than any later id such as txt_quantity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
