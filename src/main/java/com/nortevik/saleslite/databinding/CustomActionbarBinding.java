/*
 * Holds typed references to the two image buttons, the text view and the image view of the
 * custom_actionbar layout, whose root is a RelativeLayout. inflate loads the layout detached and
 * calls bind. bind finds the four children in order and casts the root only once all are present.
 * The first absent id ends bind with a NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.saleslite.R;

public final class CustomActionbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton actionBarBack;

  @NonNull
  public final ImageButton actionBarItem;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final ImageView imageTitle;

  private CustomActionbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton actionBarBack, @NonNull ImageButton actionBarItem,
      @NonNull TextView actionBarTitle, @NonNull ImageView imageTitle) {
    this.rootView = rootView;
    this.actionBarBack = actionBarBack;
    this.actionBarItem = actionBarItem;
    this.actionBarTitle = actionBarTitle;
    this.imageTitle = imageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the RelativeLayout root itself. With attachToParent true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.custom_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActionbarBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The ids mix styles, such as action_bar_back and actionBar_title. Each must match the
      // layout's id exactly, or the lookup returns null and bind throws.
      id = R.id.action_bar_back;
      ImageButton actionBarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBarBack == null) {
        break missingId;
      }

      id = R.id.action_bar_item;
      ImageButton actionBarItem = ViewBindings.findChildViewById(rootView, id);
      if (actionBarItem == null) {
        break missingId;
      }

      id = R.id.actionBar_title;
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = R.id.imageTitle;
      ImageView imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
        break missingId;
      }

      // This cast is the only type check on the root, so a non-RelativeLayout root fails with
      // ClassCastException only after all four children are found.
      return new CustomActionbarBinding((RelativeLayout) rootView, actionBarBack, actionBarItem,
          actionBarTitle, imageTitle);
    }
    // For a layout lacking imageTitle, the three earlier lookups pass and the message ends with
    // the name in package:id/imageTitle form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
