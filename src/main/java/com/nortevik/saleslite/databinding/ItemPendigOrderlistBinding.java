/*
 * Provides typed fields for the pending order row layout, a RelativeLayout root with one image
 * view and five text views. Callers get a binding from inflate, which inflates the layout and
 * delegates to bind, or call bind directly on an already inflated row. bind looks up the six
 * children by id in a fixed sequence, and the first missing one stops the sequence and is named in
 * a NullPointerException. Otherwise all six children, plus the cast root, go to the private
 * constructor.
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

/**
 * All public fields are final and assigned once in the constructor, so a binding keeps pointing at
 * the same views.
 */
public final class ItemPendigOrderlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCIconPend;

  @NonNull
  public final TextView txtCAddressPend;

  @NonNull
  public final TextView txtCAmountOrder;

  @NonNull
  public final TextView txtCNamePending;

  @NonNull
  public final TextView txtOrdDateTimePend;

  @NonNull
  public final TextView txtOrderCodePend;

  private ItemPendigOrderlistBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCIconPend, @NonNull TextView txtCAddressPend,
      @NonNull TextView txtCAmountOrder, @NonNull TextView txtCNamePending,
      @NonNull TextView txtOrdDateTimePend, @NonNull TextView txtOrderCodePend) {
    this.rootView = rootView;
    this.imgCIconPend = imgCIconPend;
    this.txtCAddressPend = txtCAddressPend;
    this.txtCAmountOrder = txtCAmountOrder;
    this.txtCNamePending = txtCNamePending;
    this.txtOrdDateTimePend = txtOrdDateTimePend;
    this.txtOrderCodePend = txtOrderCodePend;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPendigOrderlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPendigOrderlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the returned view the row root itself, which bind
    // needs to cast. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_pendig_orderlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPendigOrderlistBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.img_cIconPend;
      ImageView imgCIconPend = ViewBindings.findChildViewById(rootView, id);
      if (imgCIconPend == null) {
        break missingId;
      }

      id = R.id.txt_cAddressPend;
      TextView txtCAddressPend = ViewBindings.findChildViewById(rootView, id);
      if (txtCAddressPend == null) {
        break missingId;
      }

      id = R.id.txt_cAmountOrder;
      TextView txtCAmountOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtCAmountOrder == null) {
        break missingId;
      }

      id = R.id.txt_cNamePending;
      TextView txtCNamePending = ViewBindings.findChildViewById(rootView, id);
      if (txtCNamePending == null) {
        break missingId;
      }

      id = R.id.txt_ordDateTimePend;
      TextView txtOrdDateTimePend = ViewBindings.findChildViewById(rootView, id);
      if (txtOrdDateTimePend == null) {
        break missingId;
      }

      id = R.id.txt_orderCodePend;
      TextView txtOrderCodePend = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderCodePend == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all six
      // lookups have passed.
      return new ItemPendigOrderlistBinding((RelativeLayout) rootView, imgCIconPend,
          txtCAddressPend, txtCAmountOrder, txtCNamePending, txtOrdDateTimePend, txtOrderCodePend);
    }
    // getResourceName turns the int id into a readable name, so the message shows, e.g.,
    // id/txt_cAmountOrder instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
