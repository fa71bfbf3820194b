/*
 * Wraps the checkout layout's inflated view tree in an object whose public final fields point
 * directly at each required child view. The inflate methods build R.layout.fragment_checkout and
 * hand the root to bind; bind can also be called on a tree inflated elsewhere. bind looks up every
 * view by ID in a fixed order and throws at the first absent one, so an instance exists only when
 * every view was found. The root must be a SlidingUpPanelLayout, and that same object backs both
 * getRoot and the slidingLayout field.
 */
package com.nortevik.saleslite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.saleslite.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Instances come only from bind, through the private constructor. Each holds nothing but view
 * references fixed at construction, so one binding stays tied to the one tree it was built from.
 */
public final class FragmentCheckoutBinding implements ViewBinding {
  /**
   * Stored separately from slidingLayout, although bind fills both from the same root view;
   * getRoot returns this one.
   */
  @NonNull
  private final SlidingUpPanelLayout rootView;

  @NonNull
  public final ImageButton actionBarBack;

  @NonNull
  public final RelativeLayout bottomCustomBar2;

  @NonNull
  public final TextView checkoutAmount;

  @NonNull
  public final LinearLayout containerBalance;

  @NonNull
  public final RelativeLayout customBar;

  @NonNull
  public final TextView customBarTitle;

  @NonNull
  public final ImageButton iconApprove;

  @NonNull
  public final ImageView iconCart;

  @NonNull
  public final Button iconLine;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final RelativeLayout list;

  @NonNull
  public final ImageButton memoIcon;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageButton signatureIcon;

  /**
   * Not found by ID: bind casts the root view itself, so this field is the same object as rootView
   * and getRoot().
   */
  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final TableLayout tableBalance;

  @NonNull
  public final TextView titleBalance;

  @NonNull
  public final TextView txtAmountBalance;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtQuantity;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txtTotalLine;

  @NonNull
  public final ImageButton yourCartIcon;

  /**
   * Only bind calls this, and only after every lookup returned a view, so no field is ever null.
   */
  private FragmentCheckoutBinding(@NonNull SlidingUpPanelLayout rootView,
      @NonNull ImageButton actionBarBack, @NonNull RelativeLayout bottomCustomBar2,
      @NonNull TextView checkoutAmount, @NonNull LinearLayout containerBalance,
      @NonNull RelativeLayout customBar, @NonNull TextView customBarTitle,
      @NonNull ImageButton iconApprove, @NonNull ImageView iconCart, @NonNull Button iconLine,
      @NonNull ImageView imageView4, @NonNull RelativeLayout list, @NonNull ImageButton memoIcon,
      @NonNull ScrollView scrollView, @NonNull ImageButton signatureIcon,
      @NonNull SlidingUpPanelLayout slidingLayout, @NonNull TableLayout tableBalance,
      @NonNull TextView titleBalance, @NonNull TextView txtAmountBalance,
      @NonNull TextView txtMessage, @NonNull TextView txtQuantity, @NonNull TextView txtTotal,
      @NonNull TextView txtTotalLine, @NonNull ImageButton yourCartIcon) {
    this.rootView = rootView;
    this.actionBarBack = actionBarBack;
    this.bottomCustomBar2 = bottomCustomBar2;
    this.checkoutAmount = checkoutAmount;
    this.containerBalance = containerBalance;
    this.customBar = customBar;
    this.customBarTitle = customBarTitle;
    this.iconApprove = iconApprove;
    this.iconCart = iconCart;
    this.iconLine = iconLine;
    this.imageView4 = imageView4;
    this.list = list;
    this.memoIcon = memoIcon;
    this.scrollView = scrollView;
    this.signatureIcon = signatureIcon;
    this.slidingLayout = slidingLayout;
    this.tableBalance = tableBalance;
    this.titleBalance = titleBalance;
    this.txtAmountBalance = txtAmountBalance;
    this.txtMessage = txtMessage;
    this.txtQuantity = txtQuantity;
    this.txtTotal = txtTotal;
    this.txtTotalLine = txtTotalLine;
    this.yourCartIcon = yourCartIcon;
  }

  /**
   * The narrowed return type lets callers use SlidingUpPanelLayout methods on the root without
   * casting.
   */
  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container, and the caller
    // must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. Passing true would make inflate
    // return parent rather than the layout root, and bind would then search and cast the wrong
    // view. The parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    // attachToParent true requires a non-null parent. The view is added before bind runs, so if
    // bind then throws, the root is left attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below, so when several views are absent only the first in that order
   * is named. For example, if both txt_total and yourCartIcon are missing, the message names
   * txt_total.
   */
  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.action_bar_back;
      // The generic result is cast to the declared local type on assignment. A view with this ID
      // but of another class therefore throws ClassCastException instead of taking the
      // missing-view path.
      ImageButton actionBarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBarBack == null) {
        break missingId;
      }

      id = R.id.bottomCustomBar2;
      RelativeLayout bottomCustomBar2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomCustomBar2 == null) {
        break missingId;
      }

      id = R.id.checkoutAmount;
      TextView checkoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (checkoutAmount == null) {
        break missingId;
      }

      id = R.id.containerBalance;
      LinearLayout containerBalance = ViewBindings.findChildViewById(rootView, id);
      if (containerBalance == null) {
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

      id = R.id.icon_approve;
      ImageButton iconApprove = ViewBindings.findChildViewById(rootView, id);
      if (iconApprove == null) {
        break missingId;
      }

      id = R.id.iconCart;
      ImageView iconCart = ViewBindings.findChildViewById(rootView, id);
      if (iconCart == null) {
        break missingId;
      }

      id = R.id.iconLine;
      Button iconLine = ViewBindings.findChildViewById(rootView, id);
      if (iconLine == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.list;
      RelativeLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.memoIcon;
      ImageButton memoIcon = ViewBindings.findChildViewById(rootView, id);
      if (memoIcon == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.signatureIcon;
      ImageButton signatureIcon = ViewBindings.findChildViewById(rootView, id);
      if (signatureIcon == null) {
        break missingId;
      }

      // The root is cast directly rather than searched for. A root of another type throws
      // ClassCastException here, but only after the 14 checks above pass; an earlier missing view
      // still produces the NullPointerException.
      SlidingUpPanelLayout slidingLayout = (SlidingUpPanelLayout) rootView;

      id = R.id.tableBalance;
      TableLayout tableBalance = ViewBindings.findChildViewById(rootView, id);
      if (tableBalance == null) {
        break missingId;
      }

      id = R.id.titleBalance;
      TextView titleBalance = ViewBindings.findChildViewById(rootView, id);
      if (titleBalance == null) {
        break missingId;
      }

      id = R.id.txt_amountBalance;
      TextView txtAmountBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountBalance == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_quantity;
      TextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.txt_totalLine;
      TextView txtTotalLine = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalLine == null) {
        break missingId;
      }

      id = R.id.yourCartIcon;
      ImageButton yourCartIcon = ViewBindings.findChildViewById(rootView, id);
      if (yourCartIcon == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null. The root is cast again for the
      // rootView parameter and also passed in as slidingLayout.
      return new FragmentCheckoutBinding((SlidingUpPanelLayout) rootView, actionBarBack,
          bottomCustomBar2, checkoutAmount, containerBalance, customBar, customBarTitle,
          iconApprove, iconCart, iconLine, imageView4, list, memoIcon, scrollView, signatureIcon,
          slidingLayout, tableBalance, titleBalance, txtAmountBalance, txtMessage, txtQuantity,
          txtTotal, txtTotalLine, yourCartIcon);
    }
    // Turns the numeric ID into its resource name for the message, for example
    // "com.nortevik.saleslite:id/txt_total".
    String missingId = rootView.getResources().getResourceName(id);
    // id was assigned just before the lookup that failed, so the message names that view. Throwing
    // here, rather than returning null, keeps bind's @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
