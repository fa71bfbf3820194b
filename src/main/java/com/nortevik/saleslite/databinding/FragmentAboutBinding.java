/*
 * Binds the fragment_about layout. inflate builds the view tree and bind finds twelve child views
 * by id: a RelativeLayout, a GridLayout, a ScrollView and nine TextViews. It wraps them with the
 * FrameLayout root in an immutable holder whose public final fields callers read or fill. Lookups
 * follow a fixed order, and the first view that is absent stops binding with a
 * NullPointerException naming its id.
 */
package com.nortevik.saleslite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.saleslite.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout containerRL;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView slogan;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtCopyRight;

  @NonNull
  public final TextView txtDevice;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtNameOS;

  @NonNull
  public final TextView txtTenant;

  @NonNull
  public final TextView txtWeb;

  @NonNull
  public final TextView versionApp;

  /**
   * Reached only from bind after all twelve lookups return non-null. Many arguments share the
   * TextView type, so swapping two of them would still compile but bind the wrong views.
   */
  private FragmentAboutBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout containerRL, @NonNull GridLayout gridLayout,
      @NonNull ScrollView scrollView, @NonNull TextView slogan, @NonNull TextView txtCompany,
      @NonNull TextView txtCopyRight, @NonNull TextView txtDevice, @NonNull TextView txtEmail,
      @NonNull TextView txtNameOS, @NonNull TextView txtTenant, @NonNull TextView txtWeb,
      @NonNull TextView versionApp) {
    this.rootView = rootView;
    this.containerRL = containerRL;
    this.gridLayout = gridLayout;
    this.scrollView = scrollView;
    this.slogan = slogan;
    this.txtCompany = txtCompany;
    this.txtCopyRight = txtCopyRight;
    this.txtDevice = txtDevice;
    this.txtEmail = txtEmail;
    this.txtNameOS = txtNameOS;
    this.txtTenant = txtTenant;
    this.txtWeb = txtWeb;
    this.versionApp = versionApp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout root instead of parent,
    // and that root is what bind searches; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // A break leaves this labeled block, skips the return and goes straight to the throw with id
    // still holding the last id tried. Example: if slogan and txt_email are both missing, the
    // fourth lookup breaks with id equal to R.id.slogan, and txt_email is never checked.
    missingId: {
      id = R.id.containerRL;
      // findChildViewById searches the descendants of rootView, so a view nested inside
      // containerRL or scrollView is still found from the root.
      RelativeLayout containerRL = ViewBindings.findChildViewById(rootView, id);
      if (containerRL == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.slogan;
      TextView slogan = ViewBindings.findChildViewById(rootView, id);
      if (slogan == null) {
        break missingId;
      }

      id = R.id.txt_company;
      TextView txtCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txt_copyRight;
      TextView txtCopyRight = ViewBindings.findChildViewById(rootView, id);
      if (txtCopyRight == null) {
        break missingId;
      }

      id = R.id.txt_device;
      TextView txtDevice = ViewBindings.findChildViewById(rootView, id);
      if (txtDevice == null) {
        break missingId;
      }

      id = R.id.txt_email;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_nameOS;
      TextView txtNameOS = ViewBindings.findChildViewById(rootView, id);
      if (txtNameOS == null) {
        break missingId;
      }

      id = R.id.txt_tenant;
      TextView txtTenant = ViewBindings.findChildViewById(rootView, id);
      if (txtTenant == null) {
        break missingId;
      }

      id = R.id.txt_web;
      TextView txtWeb = ViewBindings.findChildViewById(rootView, id);
      if (txtWeb == null) {
        break missingId;
      }

      id = R.id.versionApp;
      TextView versionApp = ViewBindings.findChildViewById(rootView, id);
      if (versionApp == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentAboutBinding((FrameLayout) rootView, containerRL, gridLayout, scrollView,
          slogan, txtCompany, txtCopyRight, txtDevice, txtEmail, txtNameOS, txtTenant, txtWeb,
          versionApp);
    }
    // getResourceName returns the full package:id/entry form, so a missing versionApp gives a
    // message that ends in id/versionApp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
