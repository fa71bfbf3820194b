/*
 * Holds a typed reference to the one Button in the fragment_sync layout, under a FrameLayout root.
 * The inflate overloads create the tree and pass its root to bind. bind returns a binding only if
 * the button is found, and otherwise throws with the missing id's name.
 */
package com.nortevik.saleslite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.saleslite.R;

/**
 * A view binding for binding views in the layout fragment_sync.xml.
 */
public final class FragmentSyncBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSync;

  /**
   * Stores the root and the button that bind has already checked for null.
   */
  private FragmentSyncBinding(@NonNull FrameLayout rootView, @NonNull Button btnSync) {
    this.rootView = rootView;
    this.btnSync = btnSync;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root, then attaches it by hand
    // below when asked.
    View root = inflater.inflate(R.layout.fragment_sync, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSyncBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Found under btn_sync, so an error about it shows that id rather than btnSync.
      id = R.id.btn_sync;
      Button btnSync = ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentSyncBinding((FrameLayout) rootView, btnSync);
    }
    // Builds the full resource name of the missing id for the message. It throws
    // Resources.NotFoundException if the id does not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
