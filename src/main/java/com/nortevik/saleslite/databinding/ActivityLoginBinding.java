/*
 * Binds the views of activity_login. Either inflate overload calls bind, which looks up each
 * required child in a fixed order and builds the binding only when all of them are found. The
 * first missing view ends the lookup with a NullPointerException that names its resource id.
 * getRoot returns the LinearLayout that every lookup searched.
 */
package com.nortevik.saleslite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.saleslite.R;

/**
 * Typed references for activity_login: a LinearLayout root with the name and password fields,
 * their icons, the loginLayout button and the copyright line, all required.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final ImageView iconPw;

  @NonNull
  public final ImageView iconUser;

  @NonNull
  public final RelativeLayout loginLayout;

  @NonNull
  public final TextView txtCopyRight;

  /**
   * Private, so bindings come only from bind, which has checked every view.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText edtName,
      @NonNull EditText edtPassword, @NonNull ImageView iconPw, @NonNull ImageView iconUser,
      @NonNull RelativeLayout loginLayout, @NonNull TextView txtCopyRight) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.edtPassword = edtPassword;
    this.iconPw = iconPw;
    this.iconUser = iconUser;
    this.loginLayout = loginLayout;
    this.txtCopyRight = txtCopyRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by inflate itself; attaching is done by hand below, so a true
    // attachToParent with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that, when the lookup breaks out, it holds the id that
      // failed.
      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.iconPw;
      ImageView iconPw = ViewBindings.findChildViewById(rootView, id);
      if (iconPw == null) {
        break missingId;
      }

      id = R.id.iconUser;
      ImageView iconUser = ViewBindings.findChildViewById(rootView, id);
      if (iconUser == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      RelativeLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      // The layout id is txt_copyRight, while the field drops the underscore and becomes
      // txtCopyRight.
      id = R.id.txt_copyRight;
      TextView txtCopyRight = ViewBindings.findChildViewById(rootView, id);
      if (txtCopyRight == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after every child was
      // found.
      return new ActivityLoginBinding((LinearLayout) rootView, edtName, edtPassword, iconPw,
          iconUser, loginLayout, txtCopyRight);
    }
    // getResourceName gives the full "package:id/name" form, e.g.
    // "com.nortevik.saleslite:id/edtName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
