/*
 * Holds typed references to the pending layout, which needs only a FrameLayout root and one
 * RecyclerView. Both inflate methods end in bind, which throws a NullPointerException naming the
 * id when the RecyclerView is absent.
 */
package com.nortevik.saleslite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.saleslite.R;

public final class FragmentPendingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView rvPendignOrder;

    private FragmentPendingBinding(@NonNull FrameLayout rootView,
                                   @NonNull RecyclerView rvPendignOrder) {
        this.rootView = rootView;
        this.rvPendignOrder = rvPendignOrder;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPendingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPendingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching is done separately, and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_pending, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPendingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id = R.id.rv_pendignOrder;
        // Only one lookup is needed, so the check is written inline without a labeled block; a
        // view of another class under this id throws ClassCastException on assignment.
        RecyclerView rvPendignOrder = ViewBindings.findChildViewById(rootView, id);
        if (rvPendignOrder == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a FrameLayout for this cast to succeed.
        return new FragmentPendingBinding((FrameLayout) rootView, rvPendignOrder);
    }
}
