/*
 * Holds typed references to the pending orders layout: a FrameLayout root, a SearchView, a
 * RecyclerView and an info TextView. The inflate methods end in bind, which resolves the three
 * children in order and throws a NullPointerException naming the first id it cannot find. A
 * returned binding therefore always holds all three views.
 */
package com.nortevik.saleslite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.saleslite.R;

public final class FragmentPendingOrdersBinding implements ViewBinding {
    @NonNull
    public final SearchView edtSearchPend;

    @NonNull
    private final FrameLayout rootView;

    /**
     * Filled from the id rv_newOrder, the same id and field name the new order binding uses, even
     * though this binding inflates fragment_pending_orders.
     */
    @NonNull
    public final RecyclerView rvNewOrder;

    @NonNull
    public final TextView txtInfoText;

    private FragmentPendingOrdersBinding(@NonNull FrameLayout rootView,
                                         @NonNull SearchView edtSearchPend,
                                         @NonNull RecyclerView rvNewOrder,
                                         @NonNull TextView txtInfoText) {
        this.rootView = rootView;
        this.edtSearchPend = edtSearchPend;
        this.rvNewOrder = rvNewOrder;
        this.txtInfoText = txtInfoText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPendingOrdersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPendingOrdersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the layout's root; the parent, if any, only
        // supplies layout params.
        View root = inflater.inflate(R.layout.fragment_pending_orders, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPendingOrdersBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.edtSearchPend;
            // The appcompat SearchView is expected, so a framework SearchView under this id throws
            // ClassCastException at this assignment.
            SearchView edtSearchPend = ViewBindings.findChildViewById(rootView, id);
            if (edtSearchPend == null) {
                break missingId;
            }

            id = R.id.rv_newOrder;
            RecyclerView rvNewOrder = ViewBindings.findChildViewById(rootView, id);
            if (rvNewOrder == null) {
                break missingId;
            }

            id = R.id.txtInfoText;
            TextView txtInfoText = ViewBindings.findChildViewById(rootView, id);
            if (txtInfoText == null) {
                break missingId;
            }

            // The root must be a FrameLayout; the cast runs only after all three children are
            // found.
            return new FragmentPendingOrdersBinding((FrameLayout) rootView, edtSearchPend, rvNewOrder,
                    txtInfoText);
        }
        // id still holds the id whose lookup failed, so the message names the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
