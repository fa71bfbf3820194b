/*
 * Holds references to the views of the product list row under a RelativeLayout root: two buttons,
 * a check box, two nested LinearLayouts, an image view and nine text views. Either inflate
 * overload produces the row and passes it to bind. bind looks up fifteen ids one after another, in
 * the order the fields are declared, and stops at the first absent view. When all fifteen exist,
 * they go with the cast root into the private constructor; otherwise a NullPointerException names
 * the missing id.
 */
package com.nortevik.saleslite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.saleslite.R;

public final class ItemProductlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLess;

  @NonNull
  public final Button btnPlus;

  /**
   * The view found under chkPrice must be an AppCompatCheckBox; otherwise the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox chkPrice;

  @NonNull
  public final LinearLayout contentNum;

  /**
   * image is typed as a LinearLayout container, while imgProduct is the ImageView.
   */
  @NonNull
  public final LinearLayout image;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final TextView tvUnitType;

  @NonNull
  public final TextView txtCatImage;

  @NonNull
  public final TextView txtCustom;

  @NonNull
  public final TextView txtNumItem;

  @NonNull
  public final TextView txtPAmount;

  @NonNull
  public final TextView txtPAmountImg;

  @NonNull
  public final TextView txtPCode;

  @NonNull
  public final TextView txtPName;

  @NonNull
  public final TextView txtUPrice;

  /**
   * Takes all sixteen views by position, so argument order must match the field list. Swapping two
   * arguments of the same type, such as btnLess and btnPlus, would compile yet bind the wrong
   * views.
   */
  private ItemProductlistBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLess,
      @NonNull Button btnPlus, @NonNull AppCompatCheckBox chkPrice,
      @NonNull LinearLayout contentNum, @NonNull LinearLayout image, @NonNull ImageView imgProduct,
      @NonNull TextView tvUnitType, @NonNull TextView txtCatImage, @NonNull TextView txtCustom,
      @NonNull TextView txtNumItem, @NonNull TextView txtPAmount, @NonNull TextView txtPAmountImg,
      @NonNull TextView txtPCode, @NonNull TextView txtPName, @NonNull TextView txtUPrice) {
    this.rootView = rootView;
    this.btnLess = btnLess;
    this.btnPlus = btnPlus;
    this.chkPrice = chkPrice;
    this.contentNum = contentNum;
    this.image = image;
    this.imgProduct = imgProduct;
    this.tvUnitType = tvUnitType;
    this.txtCatImage = txtCatImage;
    this.txtCustom = txtCustom;
    this.txtNumItem = txtNumItem;
    this.txtPAmount = txtPAmount;
    this.txtPAmountImg = txtPAmountImg;
    this.txtPCode = txtPCode;
    this.txtPName = txtPName;
    this.txtUPrice = txtUPrice;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached row with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view, which bind casts. Attaching
    // happens only through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_productlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductlistBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this sequence, so if both btnPlus and txt_pName are absent, the exception
      // names btnPlus, the earlier one.
      id = R.id.btnLess;
      Button btnLess = ViewBindings.findChildViewById(rootView, id);
      if (btnLess == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      Button btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.chkPrice;
      AppCompatCheckBox chkPrice = ViewBindings.findChildViewById(rootView, id);
      if (chkPrice == null) {
        break missingId;
      }

      id = R.id.contentNum;
      LinearLayout contentNum = ViewBindings.findChildViewById(rootView, id);
      if (contentNum == null) {
        break missingId;
      }

      id = R.id.image;
      LinearLayout image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.tvUnitType;
      TextView tvUnitType = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitType == null) {
        break missingId;
      }

      id = R.id.txt_catImage;
      TextView txtCatImage = ViewBindings.findChildViewById(rootView, id);
      if (txtCatImage == null) {
        break missingId;
      }

      id = R.id.txt_custom;
      TextView txtCustom = ViewBindings.findChildViewById(rootView, id);
      if (txtCustom == null) {
        break missingId;
      }

      id = R.id.txt_numItem;
      TextView txtNumItem = ViewBindings.findChildViewById(rootView, id);
      if (txtNumItem == null) {
        break missingId;
      }

      id = R.id.txt_pAmount;
      TextView txtPAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtPAmount == null) {
        break missingId;
      }

      id = R.id.txt_pAmountImg;
      TextView txtPAmountImg = ViewBindings.findChildViewById(rootView, id);
      if (txtPAmountImg == null) {
        break missingId;
      }

      id = R.id.txt_pCode;
      TextView txtPCode = ViewBindings.findChildViewById(rootView, id);
      if (txtPCode == null) {
        break missingId;
      }

      id = R.id.txt_pName;
      TextView txtPName = ViewBindings.findChildViewById(rootView, id);
      if (txtPName == null) {
        break missingId;
      }

      id = R.id.txt_UPrice;
      TextView txtUPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtUPrice == null) {
        break missingId;
      }

      // Parameter order here mirrors the constructor. The root cast throws ClassCastException if
      // the layout's top view is not a RelativeLayout.
      return new ItemProductlistBinding((RelativeLayout) rootView, btnLess, btnPlus, chkPrice,
          contentNum, image, imgProduct, tvUnitType, txtCatImage, txtCustom, txtNumItem, txtPAmount,
          txtPAmountImg, txtPCode, txtPName, txtUPrice);
    }
    // All fifteen checks share this single exit, and id holds whichever R.id value was assigned
    // just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
