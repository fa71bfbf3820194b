/*
 * Binds the custom_dialog layout, a LinearLayout root with a button, a list view and a text view,
 * into one object with final non-null fields. The inflate overloads inflate it detached and defer
 * to bind. bind resolves the three children in order and throws a NullPointerException naming the
 * first missing id.
 */
package com.nortevik.saleslite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.saleslite.R;

public final class CustomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button customDialogOk;

  @NonNull
  public final ListView orderCodeList;

  @NonNull
  public final TextView txtMessage;

  private CustomDialogBinding(@NonNull LinearLayout rootView, @NonNull Button customDialogOk,
      @NonNull ListView orderCodeList, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.customDialogOk = customDialogOk;
    this.orderCodeList = orderCodeList;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // R.id.customDialogOk and R.id.txt_message are also required by CustomErrorDialogBinding.
      // R.id.orderCode_list is required only here, so a layout without a ListView under that id
      // cannot be bound with this class.
      id = R.id.customDialogOk;
      Button customDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (customDialogOk == null) {
        break missingId;
      }

      id = R.id.orderCode_list;
      ListView orderCodeList = ViewBindings.findChildViewById(rootView, id);
      if (orderCodeList == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a non-LinearLayout root fails
      // here with ClassCastException.
      return new CustomDialogBinding((LinearLayout) rootView, customDialogOk, orderCodeList,
          txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
