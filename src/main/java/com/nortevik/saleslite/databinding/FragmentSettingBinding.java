/*
 * Holds typed references to the views of the fragment_setting layout. There are 23 public view
 * fields under a FrameLayout root, one of which, container, is the root itself. The inflate
 * overloads create the tree and hand its root to bind. bind looks up the other 22 views by id in a
 * fixed order and fails on the first one absent, naming its id in the exception. A returned
 * binding therefore has every field non-null. Its fields are final and point into the one view
 * tree that getRoot returns.
 */
package com.nortevik.saleslite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.saleslite.R;

/**
 * A view binding for binding views in the layout fragment_setting.xml.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, also stored as container; returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up under the id btn_Drop, which differs from the field name; btnLogOut is found the
   * same way under btn_LogOut.
   */
  @NonNull
  public final Button btnDrop;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final Button btnLogOut;

  /**
   * Not a separate child: bind assigns the root to it, so container and getRoot() always refer to
   * the same FrameLayout, and changes through one show through the other.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout containerLinear;

  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * One of two SwitchCompat fields; the other, togglebutton, is found under its own id and is not
   * tied to this one by anything here.
   */
  @NonNull
  public final SwitchCompat switchZebraScan;

  @NonNull
  public final TableLayout table1;

  @NonNull
  public final TableLayout table2;

  /**
   * Found under the id text_title1, so an error about it shows that form, not textTitle1.
   */
  @NonNull
  public final TextView textTitle1;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final SwitchCompat togglebutton;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final TextView tvFontSizeConfi;

  @NonNull
  public final TextView tvGeneralConfi;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLanguageConfi;

  @NonNull
  public final TextView tvNumTenant;

  @NonNull
  public final TextView tvTenant;

  @NonNull
  public final TextView zebraScannerText;

  /**
   * Receives views that bind has already checked, so it stores them without further null checks.
   * Its argument order must match the call in bind, because many parameters share a type, and a
   * swap would compile silently.
   */
  private FragmentSettingBinding(@NonNull FrameLayout rootView, @NonNull Button btnDrop,
      @NonNull ImageView btnInfo, @NonNull Button btnLogOut, @NonNull FrameLayout container,
      @NonNull LinearLayout containerLinear, @NonNull RelativeLayout containerView,
      @NonNull ScrollView scrollView, @NonNull SwitchCompat switchZebraScan,
      @NonNull TableLayout table1, @NonNull TableLayout table2, @NonNull TextView textTitle1,
      @NonNull TextView textView7, @NonNull SwitchCompat togglebutton, @NonNull TextView tvAbout,
      @NonNull TextView tvFontSize, @NonNull TextView tvFontSizeConfi,
      @NonNull TextView tvGeneralConfi, @NonNull TextView tvImage, @NonNull TextView tvLanguage,
      @NonNull TextView tvLanguageConfi, @NonNull TextView tvNumTenant, @NonNull TextView tvTenant,
      @NonNull TextView zebraScannerText) {
    this.rootView = rootView;
    this.btnDrop = btnDrop;
    this.btnInfo = btnInfo;
    this.btnLogOut = btnLogOut;
    this.container = container;
    this.containerLinear = containerLinear;
    this.containerView = containerView;
    this.scrollView = scrollView;
    this.switchZebraScan = switchZebraScan;
    this.table1 = table1;
    this.table2 = table2;
    this.textTitle1 = textTitle1;
    this.textView7 = textView7;
    this.togglebutton = togglebutton;
    this.tvAbout = tvAbout;
    this.tvFontSize = tvFontSize;
    this.tvFontSizeConfi = tvFontSizeConfi;
    this.tvGeneralConfi = tvGeneralConfi;
    this.tvImage = tvImage;
    this.tvLanguage = tvLanguage;
    this.tvLanguageConfi = tvLanguageConfi;
    this.tvNumTenant = tvNumTenant;
    this.tvTenant = tvTenant;
    this.zebraScannerText = zebraScannerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the value returned is the layout root and not the
    // parent; the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Checks run in the listed order and stop at the first null. If both btn_Drop and
    // zebraScannerText are absent, only btn_Drop is reported.
    missingId: {
      id = R.id.btn_Drop;
      // findChildViewById searches below rootView but never matches rootView itself, and returns
      // null if rootView is not a ViewGroup.
      Button btnDrop = ViewBindings.findChildViewById(rootView, id);
      if (btnDrop == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      ImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btn_LogOut;
      Button btnLogOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLogOut == null) {
        break missingId;
      }

      // Taken directly from the root rather than looked up, since findChildViewById never matches
      // the root. The cast runs here, before the remaining lookups, so a root that is not a
      // FrameLayout fails with ClassCastException even when a later view is also missing.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.containerLinear;
      LinearLayout containerLinear = ViewBindings.findChildViewById(rootView, id);
      if (containerLinear == null) {
        break missingId;
      }

      id = R.id.containerView;
      RelativeLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switchZebraScan;
      SwitchCompat switchZebraScan = ViewBindings.findChildViewById(rootView, id);
      if (switchZebraScan == null) {
        break missingId;
      }

      id = R.id.table1;
      TableLayout table1 = ViewBindings.findChildViewById(rootView, id);
      if (table1 == null) {
        break missingId;
      }

      id = R.id.table2;
      TableLayout table2 = ViewBindings.findChildViewById(rootView, id);
      if (table2 == null) {
        break missingId;
      }

      id = R.id.text_title1;
      TextView textTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (textTitle1 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.togglebutton;
      SwitchCompat togglebutton = ViewBindings.findChildViewById(rootView, id);
      if (togglebutton == null) {
        break missingId;
      }

      // The tv_ ids from here on map to camelCase fields, for example tv_fontSizeConfi to
      // tvFontSizeConfi. A missing-view message shows the id form.
      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_fontSize;
      TextView tvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSize == null) {
        break missingId;
      }

      id = R.id.tv_fontSizeConfi;
      TextView tvFontSizeConfi = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSizeConfi == null) {
        break missingId;
      }

      id = R.id.tv_generalConfi;
      TextView tvGeneralConfi = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralConfi == null) {
        break missingId;
      }

      id = R.id.tv_image;
      TextView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_languageConfi;
      TextView tvLanguageConfi = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageConfi == null) {
        break missingId;
      }

      id = R.id.tv_numTenant;
      TextView tvNumTenant = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTenant == null) {
        break missingId;
      }

      id = R.id.tv_tenant;
      TextView tvTenant = ViewBindings.findChildViewById(rootView, id);
      if (tvTenant == null) {
        break missingId;
      }

      id = R.id.zebraScannerText;
      TextView zebraScannerText = ViewBindings.findChildViewById(rootView, id);
      if (zebraScannerText == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeed. The root is cast again here, so the rootView
      // and container fields end up holding the same object.
      return new FragmentSettingBinding((FrameLayout) rootView, btnDrop, btnInfo, btnLogOut,
          container, containerLinear, containerView, scrollView, switchZebraScan, table1, table2,
          textTitle1, textView7, togglebutton, tvAbout, tvFontSize, tvFontSizeConfi, tvGeneralConfi,
          tvImage, tvLanguage, tvLanguageConfi, tvNumTenant, tvTenant, zebraScannerText);
    }
    // Builds the full package:type/entry name of the missing id, for example ending in
    // :id/tv_tenant. It throws Resources.NotFoundException if the id does not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller either gets a binding with all views present
    // or an exception naming the gap.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
