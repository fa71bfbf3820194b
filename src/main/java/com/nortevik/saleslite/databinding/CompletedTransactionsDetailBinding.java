/*
 * Binds the completed_transactions_detail layout into one object with final fields. The layout is
 * a FrameLayout root with sixteen looked-up children, among them text views, images, a scroll view
 * and a table. The inflate overloads load that layout without attaching it and delegate to bind.
 * bind walks the ids in a fixed order, casting the root partway through, and returns a holder only
 * when every lookup succeeds. Otherwise it throws a NullPointerException whose message carries the
 * first missing id's resource name.
 */
package com.nortevik.saleslite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.saleslite.R;

public final class CompletedTransactionsDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView CustomerTxt;

  @NonNull
  public final TextView DateLabel;

  @NonNull
  public final ImageView backDetail;

  @NonNull
  public final TextView customerLabel;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final FrameLayout globalView;

  @NonNull
  public final RelativeLayout leftSideChk;

  @NonNull
  public final ImageView lineSignature;

  @NonNull
  public final TextView memoOrderLabel;

  @NonNull
  public final TextView memoOrderValue;

  @NonNull
  public final TextView orderLabel;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final ScrollView scrollViewSmall;

  @NonNull
  public final ImageView signDetail;

  @NonNull
  public final TableLayout smallChkTable;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView totalValueChk;

  private CompletedTransactionsDetailBinding(@NonNull FrameLayout rootView,
      @NonNull TextView CustomerTxt, @NonNull TextView DateLabel, @NonNull ImageView backDetail,
      @NonNull TextView customerLabel, @NonNull TextView dateTxt, @NonNull FrameLayout globalView,
      @NonNull RelativeLayout leftSideChk, @NonNull ImageView lineSignature,
      @NonNull TextView memoOrderLabel, @NonNull TextView memoOrderValue,
      @NonNull TextView orderLabel, @NonNull TextView orderNo, @NonNull ScrollView scrollViewSmall,
      @NonNull ImageView signDetail, @NonNull TableLayout smallChkTable,
      @NonNull TextView totalLabel, @NonNull TextView totalValueChk) {
    this.rootView = rootView;
    this.CustomerTxt = CustomerTxt;
    this.DateLabel = DateLabel;
    this.backDetail = backDetail;
    this.customerLabel = customerLabel;
    this.dateTxt = dateTxt;
    this.globalView = globalView;
    this.leftSideChk = leftSideChk;
    this.lineSignature = lineSignature;
    this.memoOrderLabel = memoOrderLabel;
    this.memoOrderValue = memoOrderValue;
    this.orderLabel = orderLabel;
    this.orderNo = orderNo;
    this.scrollViewSmall = scrollViewSmall;
    this.signDetail = signDetail;
    this.smallChkTable = smallChkTable;
    this.totalLabel = totalLabel;
    this.totalValueChk = totalValueChk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompletedTransactionsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompletedTransactionsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the FrameLayout root, and parent, if given, only
    // informs its layout params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.completed_transactions_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompletedTransactionsDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.CustomerTxt;
      // Only the children of rootView are searched, so an id set on the root frame itself would
      // not be found here.
      TextView CustomerTxt = ViewBindings.findChildViewById(rootView, id);
      if (CustomerTxt == null) {
        break missingId;
      }

      id = R.id.DateLabel;
      TextView DateLabel = ViewBindings.findChildViewById(rootView, id);
      if (DateLabel == null) {
        break missingId;
      }

      id = R.id.backDetail;
      ImageView backDetail = ViewBindings.findChildViewById(rootView, id);
      if (backDetail == null) {
        break missingId;
      }

      id = R.id.customerLabel;
      TextView customerLabel = ViewBindings.findChildViewById(rootView, id);
      if (customerLabel == null) {
        break missingId;
      }

      id = R.id.dateTxt;
      TextView dateTxt = ViewBindings.findChildViewById(rootView, id);
      if (dateTxt == null) {
        break missingId;
      }

      // This cast happens only after the first five lookups succeed. If the root is not a
      // FrameLayout and dateTxt is missing, the caller sees the missing-view NullPointerException.
      // If those five views are present, a ClassCastException is thrown here instead.
      FrameLayout globalView = (FrameLayout) rootView;

      id = R.id.leftSideChk;
      RelativeLayout leftSideChk = ViewBindings.findChildViewById(rootView, id);
      if (leftSideChk == null) {
        break missingId;
      }

      id = R.id.lineSignature;
      ImageView lineSignature = ViewBindings.findChildViewById(rootView, id);
      if (lineSignature == null) {
        break missingId;
      }

      id = R.id.memoOrderLabel;
      TextView memoOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (memoOrderLabel == null) {
        break missingId;
      }

      id = R.id.memoOrderValue;
      TextView memoOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (memoOrderValue == null) {
        break missingId;
      }

      id = R.id.orderLabel;
      TextView orderLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderLabel == null) {
        break missingId;
      }

      id = R.id.orderNo;
      TextView orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.scrollViewSmall;
      ScrollView scrollViewSmall = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewSmall == null) {
        break missingId;
      }

      id = R.id.signDetail;
      ImageView signDetail = ViewBindings.findChildViewById(rootView, id);
      if (signDetail == null) {
        break missingId;
      }

      id = R.id.smallChkTable;
      // The generic lookup result is cast to TableLayout on assignment, so a view of another type
      // under this id fails with ClassCastException, not with the missing-view error.
      TableLayout smallChkTable = ViewBindings.findChildViewById(rootView, id);
      if (smallChkTable == null) {
        break missingId;
      }

      id = R.id.totalLabel;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.totalValueChk;
      TextView totalValueChk = ViewBindings.findChildViewById(rootView, id);
      if (totalValueChk == null) {
        break missingId;
      }

      // The root is cast again for the first argument. It is the same object as globalView, so
      // rootView and globalView always refer to one view.
      return new CompletedTransactionsDetailBinding((FrameLayout) rootView, CustomerTxt, DateLabel,
          backDetail, customerLabel, dateTxt, globalView, leftSideChk, lineSignature, memoOrderLabel,
          memoOrderValue, orderLabel, orderNo, scrollViewSmall, signDetail, smallChkTable,
          totalLabel, totalValueChk);
    }
    // For a layout lacking smallChkTable, the thirteen earlier lookups pass and id stays at
    // R.id.smallChkTable. The message then ends with that name in package:id/smallChkTable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
