/*
 * Binds the fragment_balance layout. inflate creates the view tree and bind runs nineteen lookups
 * by id: six ImageButtons, eight TextViews, two RelativeLayouts, a LinearLayout, a ScrollView and
 * a TableLayout. The found views are stored with the FrameLayout root in a holder of public final
 * fields. The lookups are all-or-nothing: the first absent view stops binding with a
 * NullPointerException that names its id, so the private constructor only ever receives non-null
 * views.
 */
package com.nortevik.saleslite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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

public final class FragmentBalanceBinding implements ViewBinding {
  /**
   * Holds the same object bind received, cast to FrameLayout; getRoot hands it back.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton actionBarBack;

  @NonNull
  public final RelativeLayout bottomCustomBar;

  @NonNull
  public final TextView checkoutAmount;

  @NonNull
  public final LinearLayout containerBalance;

  @NonNull
  public final RelativeLayout customBar;

  @NonNull
  public final TextView customBarTitle;

  @NonNull
  public final ImageButton iconCart;

  @NonNull
  public final ImageButton saveIcon;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageButton signatureIcon;

  @NonNull
  public final ImageButton syncIcon;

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
   * Only bind calls this. Several parameters share a type (eight TextViews and six ImageButtons),
   * so the argument order in bind must match this list exactly; a swap compiles but links a field
   * to the wrong view.
   */
  private FragmentBalanceBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton actionBarBack, @NonNull RelativeLayout bottomCustomBar,
      @NonNull TextView checkoutAmount, @NonNull LinearLayout containerBalance,
      @NonNull RelativeLayout customBar, @NonNull TextView customBarTitle,
      @NonNull ImageButton iconCart, @NonNull ImageButton saveIcon, @NonNull ScrollView scrollView,
      @NonNull ImageButton signatureIcon, @NonNull ImageButton syncIcon,
      @NonNull TableLayout tableBalance, @NonNull TextView titleBalance,
      @NonNull TextView txtAmountBalance, @NonNull TextView txtMessage, @NonNull TextView txtQuantity,
      @NonNull TextView txtTotal, @NonNull TextView txtTotalLine,
      @NonNull ImageButton yourCartIcon) {
    this.rootView = rootView;
    this.actionBarBack = actionBarBack;
    this.bottomCustomBar = bottomCustomBar;
    this.checkoutAmount = checkoutAmount;
    this.containerBalance = containerBalance;
    this.customBar = customBar;
    this.customBarTitle = customBarTitle;
    this.iconCart = iconCart;
    this.saveIcon = saveIcon;
    this.scrollView = scrollView;
    this.signatureIcon = signatureIcon;
    this.syncIcon = syncIcon;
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
   * Returns the root stored at construction; no lookup or inflation happens here.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, so the
    // caller sets them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the call returns the layout root and not parent; parent is then
    // added to separately, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBalanceBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this block with id left at the failing value, skipping the
    // constructor call and reaching the throw below.
    missingId: {
      // This is the first check, so a root with none of the expected children reports
      // R.id.action_bar_back.
      id = R.id.action_bar_back;
      ImageButton actionBarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBarBack == null) {
        break missingId;
      }

      id = R.id.bottomCustomBar;
      RelativeLayout bottomCustomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomCustomBar == null) {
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
      // customBar and customBar_title are both looked up from rootView; the search covers all
      // descendants, so a title nested inside the bar is still found.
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

      id = R.id.saveIcon;
      ImageButton saveIcon = ViewBindings.findChildViewById(rootView, id);
      if (saveIcon == null) {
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

      id = R.id.syncIcon;
      ImageButton syncIcon = ViewBindings.findChildViewById(rootView, id);
      if (syncIcon == null) {
        break missingId;
      }

      id = R.id.tableBalance;
      // The binding only locates tableBalance; its rows are not touched here.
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

      // Reached only after the eighteen earlier lookups have all succeeded.
      id = R.id.yourCartIcon;
      ImageButton yourCartIcon = ViewBindings.findChildViewById(rootView, id);
      if (yourCartIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the inflated layout is not a FrameLayout.
      return new FragmentBalanceBinding((FrameLayout) rootView, actionBarBack, bottomCustomBar,
          checkoutAmount, containerBalance, customBar, customBarTitle, iconCart, saveIcon,
          scrollView, signatureIcon, syncIcon, tableBalance, titleBalance, txtAmountBalance,
          txtMessage, txtQuantity, txtTotal, txtTotalLine, yourCartIcon);
    }
    // Example: if txt_total is missing, lookups stop there with id equal to R.id.txt_total, and
    // the message names it in package:id/txt_total form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
