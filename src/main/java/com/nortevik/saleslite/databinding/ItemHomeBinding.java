/*
 * Gives typed access to the four named children of the home item layout, whose root is a
 * LinearLayout. The inflate overloads create the view hierarchy and hand it to bind. bind resolves
 * cv, imgIcon, txtCount and txtItemName in that order; the first lookup that returns null ends the
 * search, and its id goes into a NullPointerException message.
 */
package com.nortevik.saleslite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.saleslite.R;

public final class ItemHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cv is a RelativeLayout found by id somewhere below the LinearLayout root, not the root itself.
   */
  @NonNull
  public final RelativeLayout cv;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtItemName;

  private ItemHomeBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout cv,
      @NonNull ImageView imgIcon, @NonNull TextView txtCount, @NonNull TextView txtItemName) {
    this.rootView = rootView;
    this.cv = cv;
    this.imgIcon = imgIcon;
    this.txtCount = txtCount;
    this.txtItemName = txtItemName;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), which gives a detached view with no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise parent.addView below
    // dereferences it.
    View root = inflater.inflate(R.layout.item_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cv;
      RelativeLayout cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_item_name;
      TextView txtItemName = ViewBindings.findChildViewById(rootView, id);
      if (txtItemName == null) {
        break missingId;
      }

      // All four children were found, so the constructor receives only non-null views. The cast
      // requires the inflated root to be a LinearLayout.
      return new ItemHomeBinding((LinearLayout) rootView, cv, imgIcon, txtCount, txtItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
