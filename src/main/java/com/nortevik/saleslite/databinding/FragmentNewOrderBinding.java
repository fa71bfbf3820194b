/*
 * Holds typed references to the new order layout: a FrameLayout root, a SearchView, a RecyclerView
 * and an info TextView. The inflate methods end in bind, which resolves the three children in
 * order and throws a NullPointerException naming the first missing id. A returned binding
 * therefore always holds all three.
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

public final class FragmentNewOrderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SearchView edtSearch;

    @NonNull
    public final RecyclerView rvNewOrder;

    @NonNull
    public final TextView txtInfoText;

    private FragmentNewOrderBinding(@NonNull FrameLayout rootView, @NonNull SearchView edtSearch,
                                    @NonNull RecyclerView rvNewOrder, @NonNull TextView txtInfoText) {
        this.rootView = rootView;
        this.edtSearch = edtSearch;
        this.rvNewOrder = rvNewOrder;
        this.txtInfoText = txtInfoText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the layout's root, not the parent, is what bind
        // receives; the parent only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_new_order, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewOrderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.edtSearch;
            // The field type is the appcompat SearchView, so a layout declaring the framework
            // SearchView under this id fails here with ClassCastException.
            SearchView edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.rv_newOrder;
            RecyclerView rvNewOrder = ViewBindings.findChildViewById(rootView, id);
            if (rvNewOrder == null) {
                break missingId;
            }

            // A break from this last lookup leaves id as R.id.txtInfoText, and that name appears
            // in the thrown message.
            id = R.id.txtInfoText;
            TextView txtInfoText = ViewBindings.findChildViewById(rootView, id);
            if (txtInfoText == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed.
            return new FragmentNewOrderBinding((FrameLayout) rootView, edtSearch, rvNewOrder,
                    txtInfoText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
