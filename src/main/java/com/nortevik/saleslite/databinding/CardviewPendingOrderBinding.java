/*
 * Gives typed access to the fourteen public view fields of the cardview_pending_order layout,
 * whose root is a CardView. The inflate overloads inflate that layout detached and pass the root
 * to bind. bind casts the root, then resolves thirteen children by id in a fixed order and stops
 * at the first absent one with a NullPointerException naming it. Instances come only from bind,
 * and all fields are final, so a holder always refers to the views of one inflated card.
 */
package com.nortevik.saleslite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.saleslite.R;

public final class CardviewPendingOrderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView iconSent;

  @NonNull
  public final ImageButton imbDelete;

  @NonNull
  public final ImageButton imbEdit;

  @NonNull
  public final RelativeLayout rlReorder;

  @NonNull
  public final RelativeLayout rlReorder2;

  @NonNull
  public final RecyclerView rvListOrder;

  @NonNull
  public final TextView tapToShowText;

  @NonNull
  public final ImageView textView10;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtOrderCode;

  @NonNull
  public final TextView txtOrderDateTime;

  @NonNull
  public final TextView txtSend;

  /**
   * Private, so bind is the only way to build an instance, and it does so only after every view
   * has been found.
   */
  private CardviewPendingOrderBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView iconSent, @NonNull ImageButton imbDelete, @NonNull ImageButton imbEdit,
      @NonNull RelativeLayout rlReorder, @NonNull RelativeLayout rlReorder2,
      @NonNull RecyclerView rvListOrder, @NonNull TextView tapToShowText,
      @NonNull ImageView textView10, @NonNull TextView textView3, @NonNull TextView txtAmount,
      @NonNull TextView txtOrderCode, @NonNull TextView txtOrderDateTime,
      @NonNull TextView txtSend) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.iconSent = iconSent;
    this.imbDelete = imbDelete;
    this.imbEdit = imbEdit;
    this.rlReorder = rlReorder;
    this.rlReorder2 = rlReorder2;
    this.rvListOrder = rvListOrder;
    this.tapToShowText = tapToShowText;
    this.textView10 = textView10;
    this.textView3 = textView3;
    this.txtAmount = txtAmount;
    this.txtOrderCode = txtOrderCode;
    this.txtOrderDateTime = txtOrderDateTime;
    this.txtSend = txtSend;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewPendingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewPendingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent shape the card's layout params,
    // while the returned view is still the CardView root, not the parent.
    View root = inflater.inflate(R.layout.cardview_pending_order, parent, false);
    // When this is true, parent must be non-null. The one-argument overload always passes false,
    // so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewPendingOrderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Cast before any lookup, so a non-CardView root throws ClassCastException even if every
      // child exists.
      CardView cardView = (CardView) rootView;

      id = R.id.icon_sent;
      // findChildViewById searches the children of rootView, so these ids must sit on descendants
      // of the card, not on the card itself.
      ImageView iconSent = ViewBindings.findChildViewById(rootView, id);
      if (iconSent == null) {
        break missingId;
      }

      id = R.id.imb_delete;
      ImageButton imbDelete = ViewBindings.findChildViewById(rootView, id);
      if (imbDelete == null) {
        break missingId;
      }

      id = R.id.imb_edit;
      ImageButton imbEdit = ViewBindings.findChildViewById(rootView, id);
      if (imbEdit == null) {
        break missingId;
      }

      id = R.id.rl_reorder;
      RelativeLayout rlReorder = ViewBindings.findChildViewById(rootView, id);
      if (rlReorder == null) {
        break missingId;
      }

      id = R.id.rl_reorder2;
      RelativeLayout rlReorder2 = ViewBindings.findChildViewById(rootView, id);
      if (rlReorder2 == null) {
        break missingId;
      }

      id = R.id.rv_listOrder;
      RecyclerView rvListOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvListOrder == null) {
        break missingId;
      }

      id = R.id.tapToShowText;
      TextView tapToShowText = ViewBindings.findChildViewById(rootView, id);
      if (tapToShowText == null) {
        break missingId;
      }

      id = R.id.textView10;
      ImageView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.txt_Amount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_orderCode;
      TextView txtOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderCode == null) {
        break missingId;
      }

      id = R.id.txt_orderDateTime;
      TextView txtOrderDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderDateTime == null) {
        break missingId;
      }

      id = R.id.txt_Send;
      TextView txtSend = ViewBindings.findChildViewById(rootView, id);
      if (txtSend == null) {
        break missingId;
      }

      return new CardviewPendingOrderBinding((CardView) rootView, cardView, iconSent, imbDelete,
          imbEdit, rlReorder, rlReorder2, rvListOrder, tapToShowText, textView10, textView3,
          txtAmount, txtOrderCode, txtOrderDateTime, txtSend);
    }
    // Example: if the layout lacked imb_edit, iconSent and imbDelete would be found and id would
    // be left at R.id.imb_edit. The message would then end with its name in package:id/imb_edit
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
