/*
 * Holds typed references to the product image layout: a FrameLayout root and five required
 * children, among them the back ImageButton, the ImageView and two TextViews. Both inflate methods
 * route through bind, which checks the ids in declaration order and throws a NullPointerException
 * naming the first one it cannot find, so a returned binding never holds a null view.
 */
package com.nortevik.saleslite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.saleslite.R;

public final class FragmentImageProductBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageButton actionBarBack;

    @NonNull
    public final ImageView imageProduct;

    @NonNull
    public final RelativeLayout topBar;

    @NonNull
    public final TextView txtNameProduct;

    @NonNull
    public final TextView txtPrice;

    private FragmentImageProductBinding(@NonNull FrameLayout rootView,
                                        @NonNull ImageButton actionBarBack, @NonNull ImageView imageProduct,
                                        @NonNull RelativeLayout topBar, @NonNull TextView txtNameProduct,
                                        @NonNull TextView txtPrice) {
        this.rootView = rootView;
        this.actionBarBack = actionBarBack;
        this.imageProduct = imageProduct;
        this.topBar = topBar;
        this.txtNameProduct = txtNameProduct;
        this.txtPrice = txtPrice;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentImageProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentImageProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is left to the next step so that
        // bind receives the layout's root and not the parent.
        View root = inflater.inflate(R.layout.fragment_image_product, parent, false);
        // Attaching with a null parent fails on addView, so callers passing true must also pass
        // the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentImageProductBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Resource ids do not always match field names in form (action_bar_back is stored as
            // actionBarBack), so the layout must define the id exactly as written here.
            id = R.id.action_bar_back;
            // A view with this id but another class fails the implicit cast with
            // ClassCastException rather than the missing-view error.
            ImageButton actionBarBack = ViewBindings.findChildViewById(rootView, id);
            if (actionBarBack == null) {
                break missingId;
            }

            id = R.id.imageProduct;
            ImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
            if (imageProduct == null) {
                break missingId;
            }

            id = R.id.topBar;
            RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.txt_nameProduct;
            TextView txtNameProduct = ViewBindings.findChildViewById(rootView, id);
            if (txtNameProduct == null) {
                break missingId;
            }

            id = R.id.txt_price;
            TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtPrice == null) {
                break missingId;
            }

            // The root must itself be a FrameLayout for this cast to succeed.
            return new FragmentImageProductBinding((FrameLayout) rootView, actionBarBack, imageProduct,
                    topBar, txtNameProduct, txtPrice);
        }
        // id still holds the id whose lookup broke out of the block, so the message names exactly
        // the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
