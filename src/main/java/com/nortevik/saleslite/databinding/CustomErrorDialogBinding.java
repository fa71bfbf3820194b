/*
 * Binds the custom_error_dialog layout, a LinearLayout root with a button and a text view, into an
 * object with two final non-null view fields. inflate loads the layout without attaching it and
 * calls bind. bind finds both children and fails with a NullPointerException naming the first
 * absent id.
 */
package com.nortevik.saleslite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.saleslite.R;

public final class CustomErrorDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button customDialogOk;

  @NonNull
  public final TextView txtMessage;

  private CustomErrorDialogBinding(@NonNull LinearLayout rootView, @NonNull Button customDialogOk,
      @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.customDialogOk = customDialogOk;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.custom_error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomErrorDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Uses the same ids as CustomDialogBinding minus R.id.orderCode_list, so a layout with just
      // this button and text view can be bound here.
      id = R.id.customDialogOk;
      Button customDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (customDialogOk == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      return new CustomErrorDialogBinding((LinearLayout) rootView, customDialogOk, txtMessage);
    }
    // If txt_message is missing, id has already moved past customDialogOk, so the message ends
    // with the name in package:id/txt_message form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
