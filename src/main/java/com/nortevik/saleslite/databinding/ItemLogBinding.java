/*
 * Binds the log row layout, a LinearLayout root with three text views. Inflate builds the row, and
 * bind looks up txtDateSync, txtMessage and txtType by id in that order. It returns a binding only
 * when all three exist; otherwise it throws NullPointerException with the resource name of the
 * first missing id.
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

public final class ItemLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtDateSync;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtType;

  private ItemLogBinding(@NonNull LinearLayout rootView, @NonNull TextView txtDateSync,
      @NonNull TextView txtMessage, @NonNull TextView txtType) {
    this.rootView = rootView;
    this.txtDateSync = txtDateSync;
    this.txtMessage = txtMessage;
    this.txtType = txtType;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching, when asked, is a separate
    // addView call, so the root is never added twice.
    View root = inflater.inflate(R.layout.item_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.txt_dateSync;
      TextView txtDateSync = ViewBindings.findChildViewById(rootView, id);
      if (txtDateSync == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      return new ItemLogBinding((LinearLayout) rootView, txtDateSync, txtMessage, txtType);
    }
    // Reached only via break, since the block's last statement returns. id then names the lookup
    // that failed, e.g. R.id.txt_message when only txtDateSync was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
