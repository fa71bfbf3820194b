/*
 * Binds the pending order item layout, whose RelativeLayout root also serves as the rvListitem
 * field, alongside an image view and five text views found below it. inflate creates the hierarchy
 * and calls bind. bind checks each child id in order, assigns rvListitem from the root without a
 * lookup, and either constructs the binding with all eight references or throws
 * NullPointerException carrying the name of the first missing id. It uses the ids img_cIcon and
 * txt_ordDateTime, as the customer list row does, but each binding searches only below its own
 * root.
 */
package com.nortevik.saleslite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.saleslite.R;

public final class ItemPendingOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCIcon;

  /**
   * Refers to the same object as getRoot, so changes made through either reference affect the same
   * view.
   */
  @NonNull
  public final RelativeLayout rvListitem;

  @NonNull
  public final TextView txtCustomerCode;

  @NonNull
  public final TextView txtOrdAmount;

  @NonNull
  public final TextView txtOrdDateTime;

  @NonNull
  public final TextView txtOrdName;

  @NonNull
  public final TextView txtOrderCode;

  private ItemPendingOrderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCIcon,
      @NonNull RelativeLayout rvListitem, @NonNull TextView txtCustomerCode,
      @NonNull TextView txtOrdAmount, @NonNull TextView txtOrdDateTime,
      @NonNull TextView txtOrdName, @NonNull TextView txtOrderCode) {
    this.rootView = rootView;
    this.imgCIcon = imgCIcon;
    this.rvListitem = rvListitem;
    this.txtCustomerCode = txtCustomerCode;
    this.txtOrdAmount = txtOrdAmount;
    this.txtOrdDateTime = txtOrdDateTime;
    this.txtOrdName = txtOrdName;
    this.txtOrderCode = txtOrderCode;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPendingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPendingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.item_pending_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPendingOrderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.img_cIcon;
      ImageView imgCIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCIcon == null) {
        break missingId;
      }

      // The root layout itself is the rvListitem view.
      RelativeLayout rvListitem = (RelativeLayout) rootView;

      // The root cast above runs before the remaining lookups, so a root that is not a
      // RelativeLayout throws ClassCastException even if a later child is missing.
      id = R.id.txt_customerCode;
      TextView txtCustomerCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerCode == null) {
        break missingId;
      }

      id = R.id.txt_ordAmount;
      TextView txtOrdAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtOrdAmount == null) {
        break missingId;
      }

      id = R.id.txt_ordDateTime;
      TextView txtOrdDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtOrdDateTime == null) {
        break missingId;
      }

      id = R.id.txt_ordName;
      TextView txtOrdName = ViewBindings.findChildViewById(rootView, id);
      if (txtOrdName == null) {
        break missingId;
      }

      id = R.id.txt_orderCode;
      TextView txtOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderCode == null) {
        break missingId;
      }

      // rvListitem and rootView are passed as the same object, so both fields reference the root.
      return new ItemPendingOrderBinding((RelativeLayout) rootView, imgCIcon, rvListitem,
          txtCustomerCode, txtOrdAmount, txtOrdDateTime, txtOrdName, txtOrderCode);
    }
    // id was last set to the failing lookup, e.g. R.id.txt_ordName when the first four children
    // exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
