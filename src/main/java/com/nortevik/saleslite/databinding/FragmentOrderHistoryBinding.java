/*
 * Holds typed references to the order history layout: a FrameLayout root, a bar RelativeLayout
 * with its title TextView, two ImageButtons and a RecyclerView. Both inflate methods finish in
 * bind, which resolves the five children in order and builds the binding only if each exists. The
 * first missing id ends the lookups and is reported by resource name in a NullPointerException.
 */
package com.nortevik.saleslite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.saleslite.R;

public final class FragmentOrderHistoryBinding implements ViewBinding {
    @NonNull
    public final ImageButton actionBarBack;

    @NonNull
    public final RelativeLayout customBar;

    @NonNull
    public final TextView customBarTitle;

    @NonNull
    public final ImageButton iconCart;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView rvOrderHistory;

    private FragmentOrderHistoryBinding(@NonNull FrameLayout rootView,
                                        @NonNull ImageButton actionBarBack, @NonNull RelativeLayout customBar,
                                        @NonNull TextView customBarTitle, @NonNull ImageButton iconCart,
                                        @NonNull RecyclerView rvOrderHistory) {
        this.rootView = rootView;
        this.actionBarBack = actionBarBack;
        this.customBar = customBar;
        this.customBarTitle = customBarTitle;
        this.iconCart = iconCart;
        this.rvOrderHistory = rvOrderHistory;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only, so the returned root is the layout's own root
        // and not the parent.
        View root = inflater.inflate(R.layout.fragment_order_history, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderHistoryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The same id, action_bar_back, is also looked up by the product image binding, so
            // each layout that defines it must place an ImageButton under it or the cast on
            // assignment fails.
            id = R.id.action_bar_back;
            ImageButton actionBarBack = ViewBindings.findChildViewById(rootView, id);
            if (actionBarBack == null) {
                break missingId;
            }

            id = R.id.customBar;
            RelativeLayout customBar = ViewBindings.findChildViewById(rootView, id);
            if (customBar == null) {
                break missingId;
            }

            // Ids and field names differ in form here: customBar_title is held in customBarTitle.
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

            // If every earlier lookup succeeds but this one fails, id is left as
            // R.id.rv_orderHistory and the message names that resource.
            id = R.id.rv_orderHistory;
            RecyclerView rvOrderHistory = ViewBindings.findChildViewById(rootView, id);
            if (rvOrderHistory == null) {
                break missingId;
            }

            // The root must be a FrameLayout; the cast runs only after all five children are
            // found.
            return new FragmentOrderHistoryBinding((FrameLayout) rootView, actionBarBack, customBar,
                    customBarTitle, iconCart, rvOrderHistory);
        }
        // Resolving the id to its package:type/entry name makes the message readable where a raw
        // integer would not be.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
