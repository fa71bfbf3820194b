/*
 * Wraps the views of the activity_sync layout so callers get typed references instead of repeated
 * lookups. Either inflate overload loads the layout and hands its root to bind. bind resolves each
 * child by id, casts the root itself to RelativeLayout and builds the holder through the private
 * constructor. A missing child aborts bind with a NullPointerException naming its id, so every
 * public field is non-null once an instance exists.
 */
package com.nortevik.saleslite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.saleslite.R;

public final class ActivitySyncBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activitySync;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txtModule;

  @NonNull
  public final TextView txtProcess;

  private ActivitySyncBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activitySync, @NonNull ImageView imageView2, @NonNull View line,
      @NonNull ProgressBar progressBar, @NonNull TextView textView, @NonNull TextView txtModule,
      @NonNull TextView txtProcess) {
    this.rootView = rootView;
    this.activitySync = activitySync;
    this.imageView2 = imageView2;
    this.line = line;
    this.progressBar = progressBar;
    this.textView = textView;
    this.txtModule = txtModule;
    this.txtProcess = txtProcess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyncBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent, and attaching is done separately below. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyncBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than with the missing-view error.
      RelativeLayout activitySync = (RelativeLayout) rootView;

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txtModule;
      TextView txtModule = ViewBindings.findChildViewById(rootView, id);
      if (txtModule == null) {
        break missingId;
      }

      id = R.id.txtProcess;
      TextView txtProcess = ViewBindings.findChildViewById(rootView, id);
      if (txtProcess == null) {
        break missingId;
      }

      return new ActivitySyncBinding((RelativeLayout) rootView, activitySync, imageView2, line,
          progressBar, textView, txtModule, txtProcess);
    }
    // id still holds the last id tried, so the message names the first missing view in lookup
    // order. For a layout lacking line, the text ends with the resource name in package:id/line
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
