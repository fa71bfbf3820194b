/*
 * Holds typed references to the log layout, whose FrameLayout root is exposed twice, through
 * getRoot and through the public container field, beside one required RecyclerView. Both inflate
 * methods end in bind, which throws a NullPointerException naming the id if the RecyclerView is
 * absent.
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

public final class FragmentLogBinding implements ViewBinding {
    /**
     * Refers to the same object as rootView, since bind casts the root once and passes it for
     * both.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView rvLog;

    private FragmentLogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
                               @NonNull RecyclerView rvLog) {
        this.rootView = rootView;
        this.container = container;
        this.rvLog = rvLog;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing true for attachToParent requires a non-null parent, since addView is called on
        // it.
        View root = inflater.inflate(R.layout.fragment_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        FrameLayout container = (FrameLayout) rootView;

        // With only one child to find, the error is raised inline instead of through a labeled
        // block.
        int id = R.id.rv_Log;
        RecyclerView rvLog = ViewBindings.findChildViewById(rootView, id);
        if (rvLog == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // rootView and container receive the same object, so changes made through either are
        // visible through both.
        return new FragmentLogBinding((FrameLayout) rootView, container, rvLog);
    }
}
