/*
 * Holds direct references to the six child views of the customer list row and its RelativeLayout
 * root, so callers can read and set them without repeated lookups. Either inflate overload builds
 * the layout and passes it to bind. bind looks up each required child by id in a fixed order and
 * stops at the first one that is absent. A complete set yields a binding whose fields are final,
 * while a missing child raises NullPointerException naming that id.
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
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * an object exists.
 */
public final class ItemCustomerlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCIcon;

  @NonNull
  public final TextView txtCAddress;

  @NonNull
  public final TextView txtCAmount;

  @NonNull
  public final TextView txtCCode;

  @NonNull
  public final TextView txtCName;

  @NonNull
  public final TextView txtOrdDateTime;

  private ItemCustomerlistBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCIcon,
      @NonNull TextView txtCAddress, @NonNull TextView txtCAmount, @NonNull TextView txtCCode,
      @NonNull TextView txtCName, @NonNull TextView txtOrdDateTime) {
    this.rootView = rootView;
    this.imgCIcon = imgCIcon;
    this.txtCAddress = txtCAddress;
    this.txtCAmount = txtCAmount;
    this.txtCCode = txtCCode;
    this.txtCName = txtCName;
    this.txtOrdDateTime = txtOrdDateTime;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent without
    // attaching. Attachment is done explicitly below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_customerlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerlistBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.img_cIcon;
      ImageView imgCIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCIcon == null) {
        break missingId;
      }

      id = R.id.txt_cAddress;
      TextView txtCAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtCAddress == null) {
        break missingId;
      }

      id = R.id.txt_cAmount;
      TextView txtCAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtCAmount == null) {
        break missingId;
      }

      id = R.id.txt_cCode;
      TextView txtCCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCCode == null) {
        break missingId;
      }

      id = R.id.txt_cName;
      TextView txtCName = ViewBindings.findChildViewById(rootView, id);
      if (txtCName == null) {
        break missingId;
      }

      id = R.id.txt_ordDateTime;
      TextView txtOrdDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtOrdDateTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a RelativeLayout, even when
      // every child was found.
      return new ItemCustomerlistBinding((RelativeLayout) rootView, imgCIcon, txtCAddress,
          txtCAmount, txtCCode, txtCName, txtOrdDateTime);
    }
    // If txt_cAmount is absent, the first two lookups succeed and id still holds R.id.txt_cAmount.
    // The message then ends with that resource name in package:type/entry form, ending in
    // id/txt_cAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
