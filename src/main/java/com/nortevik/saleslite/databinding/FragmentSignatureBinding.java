/*
 * Holds typed references to the views of the fragment_signature layout: three TextView fields and
 * a SignatureView under a FrameLayout root. The inflate overloads build the tree and pass its root
 * to bind. bind finds each child by id in a fixed order and throws, naming the first missing id,
 * rather than return a partly filled binding.
 */
package com.nortevik.saleslite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyanogen.signatureview.SignatureView;
import com.nortevik.saleslite.R;

/**
 * A view binding for binding views in the layout fragment_signature.xml.
 */
public final class FragmentSignatureBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast from the view bind received; returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final TextView btnDone;

  /**
   * A view type from an external signature library, found under the id signature_view rather than
   * one matching the field name.
   */
  @NonNull
  public final SignatureView signatureView;

  @NonNull
  public final TextView textView2;

  private FragmentSignatureBinding(@NonNull FrameLayout rootView, @NonNull TextView btnClear,
      @NonNull TextView btnDone, @NonNull SignatureView signatureView,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnDone = btnDone;
    this.signatureView = signatureView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned view is the layout root even when the
    // caller asked to attach; the attach happens below.
    View root = inflater.inflate(R.layout.fragment_signature, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignatureBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's id, which the code after the
    // block turns into the error message.
    missingId: {
      id = R.id.btnClear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnDone;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.signature_view;
      SignatureView signatureView = ViewBindings.findChildViewById(rootView, id);
      if (signatureView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all four views were found. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentSignatureBinding((FrameLayout) rootView, btnClear, btnDone, signatureView,
          textView2);
    }
    // Turns the id into its full package:type/entry name, for example ending in
    // :id/signature_view. It throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
