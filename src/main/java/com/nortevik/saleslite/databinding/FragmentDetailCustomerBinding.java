/*
 * Binds the customer detail layout, R.layout.fragment_detail_customer, to an object whose public
 * final fields reference its 18 required child views. The inflate overloads build the tree
 * unattached, optionally add it to a parent, and pass it to bind; bind can also be called on a
 * tree inflated elsewhere. bind fetches each view by ID in declaration order and throws at the
 * first absent one, so a returned instance never holds a null field. The root must be a
 * FrameLayout, which getRoot returns.
 */
package com.nortevik.saleslite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.saleslite.R;

/**
 * The constructor is private, so instances come only from bind. Each holds view references set
 * once and nothing else.
 */
public final class FragmentDetailCustomerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field keeps the capitalised resource name of its view. It is looked up first in bind, so
   * when it is absent it is the ID reported, whatever else is missing.
   */
  @NonNull
  public final HorizontalScrollView HorizontalScrollView01;

  @NonNull
  public final ImageButton actionBarBack;

  @NonNull
  public final LinearLayout containerDetail;

  @NonNull
  public final RelativeLayout customBar;

  @NonNull
  public final TextView customBarTitle;

  /**
   * Here the iconCart view is bound as an ImageButton, while the checkout binding treats its
   * iconCart as an ImageView. Each binding casts to the type in its own layout, so changing the
   * view class in XML must match the field type here.
   */
  @NonNull
  public final ImageButton iconCart;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textCode;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAltPhoneValue;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvCreditLine;

  @NonNull
  public final TextView tvEmailValue;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvPhoneValue;

  @NonNull
  public final TextView tvTerms;

  /**
   * Called only from bind, after all 18 lookups have returned non-null views.
   */
  private FragmentDetailCustomerBinding(@NonNull FrameLayout rootView,
      @NonNull HorizontalScrollView HorizontalScrollView01, @NonNull ImageButton actionBarBack,
      @NonNull LinearLayout containerDetail, @NonNull RelativeLayout customBar,
      @NonNull TextView customBarTitle, @NonNull ImageButton iconCart,
      @NonNull ImageView imageView4, @NonNull ScrollView scrollView, @NonNull TextView textCode,
      @NonNull TextView textName, @NonNull TextView tvAddress, @NonNull TextView tvAltPhoneValue,
      @NonNull TextView tvContact, @NonNull TextView tvCreditLine, @NonNull TextView tvEmailValue,
      @NonNull TextView tvOrderAmount, @NonNull TextView tvPhoneValue, @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.HorizontalScrollView01 = HorizontalScrollView01;
    this.actionBarBack = actionBarBack;
    this.containerDetail = containerDetail;
    this.customBar = customBar;
    this.customBarTitle = customBarTitle;
    this.iconCart = iconCart;
    this.imageView4 = imageView4;
    this.scrollView = scrollView;
    this.textCode = textCode;
    this.textName = textName;
    this.tvAddress = tvAddress;
    this.tvAltPhoneValue = tvAltPhoneValue;
    this.tvContact = tvContact;
    this.tvCreditLine = tvCreditLine;
    this.tvEmailValue = tvEmailValue;
    this.tvOrderAmount = tvOrderAmount;
    this.tvPhoneValue = tvPhoneValue;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation gets no parent layout params, and the caller must add the returned
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself. With true it would
    // return parent, which bind would then search and cast as the root.
    View root = inflater.inflate(R.layout.fragment_detail_customer, parent, false);
    // parent must be non-null when attachToParent is true. The add happens before bind, so a
    // missing-view exception leaves the root already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailCustomerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.HorizontalScrollView01;
      // The generic lookup result is cast to HorizontalScrollView on assignment. A view with this
      // ID but of another class throws ClassCastException instead of reaching the missing-view
      // path.
      HorizontalScrollView HorizontalScrollView01 = ViewBindings.findChildViewById(rootView, id);
      if (HorizontalScrollView01 == null) {
        break missingId;
      }

      id = R.id.action_bar_back;
      ImageButton actionBarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBarBack == null) {
        break missingId;
      }

      id = R.id.containerDetail;
      LinearLayout containerDetail = ViewBindings.findChildViewById(rootView, id);
      if (containerDetail == null) {
        break missingId;
      }

      id = R.id.customBar;
      RelativeLayout customBar = ViewBindings.findChildViewById(rootView, id);
      if (customBar == null) {
        break missingId;
      }

      id = R.id.customBar_title;
      TextView customBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (customBarTitle == null) {
        break missingId;
      }

      id = R.id.iconCart;
      ImageButton iconCart = ViewBindings.findChildViewById(rootView, id);
      if (iconCart == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textCode;
      TextView textCode = ViewBindings.findChildViewById(rootView, id);
      if (textCode == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_altPhoneValue;
      TextView tvAltPhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAltPhoneValue == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_creditLine;
      TextView tvCreditLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditLine == null) {
        break missingId;
      }

      id = R.id.tv_emailValue;
      TextView tvEmailValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailValue == null) {
        break missingId;
      }

      id = R.id.tv_orderAmount;
      TextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_phoneValue;
      TextView tvPhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneValue == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // rootView is cast unchecked: a root that is not a FrameLayout passes every lookup above,
      // then fails here with ClassCastException.
      return new FragmentDetailCustomerBinding((FrameLayout) rootView, HorizontalScrollView01,
          actionBarBack, containerDetail, customBar, customBarTitle, iconCart, imageView4,
          scrollView, textCode, textName, tvAddress, tvAltPhoneValue, tvContact, tvCreditLine,
          tvEmailValue, tvOrderAmount, tvPhoneValue, tvTerms);
    }
    // Turns the numeric ID into its resource name, for example
    // "com.nortevik.saleslite:id/tv_terms", so the message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so bind keeps its @NonNull result. id still holds the ID
    // of the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
