/*
 * Holds typed references to the views of the home layout: a FrameLayout root plus seventeen named
 * child views, each final and non-null. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * looks up every child by resource id in a fixed order and constructs the binding only when all
 * are found. The first absent id stops the lookups and is reported, by resource name, in a
 * NullPointerException, so a returned binding never carries a null view.
 */
package com.nortevik.saleslite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.saleslite.R;

/**
 * Instances come only from bind, so every public field refers to a view that was found beneath the
 * root; the fields are final, so they keep pointing at those same views for as long as the binding
 * is held.
 */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot; it is the same object bind received, cast to
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RelativeLayout activityHome;

    @NonNull
    public final LinearLayout btnSetting;

    @NonNull
    public final LinearLayout btnSync;

    @NonNull
    public final RelativeLayout customersOptionHome;

    @NonNull
    public final RelativeLayout historyOptionHome;

    @NonNull
    public final RelativeLayout newOrderOptionHome;

    @NonNull
    public final TextView neworderText;

    @NonNull
    public final RelativeLayout pendingOptionHome;

    @NonNull
    public final ImageView secondDivider;

    @NonNull
    public final TextView textCustomer;

    @NonNull
    public final TextView textHistory;

    @NonNull
    public final TextView textPending;

    @NonNull
    public final RelativeLayout topNavigationBar;

    @NonNull
    public final TextView tvCountNewOrdCust;

    @NonNull
    public final TextView tvCountPending;

    @NonNull
    public final TextView txtFecha;

    @NonNull
    public final TextView txtUserName;

    /**
     * Private so that bind, which checks every view before calling it, is the only way to build an
     * instance; the argument order here must match the order bind passes them.
     */
    private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout activityHome,
                                @NonNull LinearLayout btnSetting, @NonNull LinearLayout btnSync,
                                @NonNull RelativeLayout customersOptionHome,
                                @NonNull RelativeLayout historyOptionHome,
                                @NonNull RelativeLayout newOrderOptionHome, @NonNull TextView neworderText,
                                @NonNull RelativeLayout pendingOptionHome, @NonNull ImageView secondDivider,
                                @NonNull TextView textCustomer, @NonNull TextView textHistory,
                                @NonNull TextView textPending, @NonNull RelativeLayout topNavigationBar,
                                @NonNull TextView tvCountNewOrdCust, @NonNull TextView tvCountPending,
                                @NonNull TextView txtFecha, @NonNull TextView txtUserName) {
        this.rootView = rootView;
        this.activityHome = activityHome;
        this.btnSetting = btnSetting;
        this.btnSync = btnSync;
        this.customersOptionHome = customersOptionHome;
        this.historyOptionHome = historyOptionHome;
        this.newOrderOptionHome = newOrderOptionHome;
        this.neworderText = neworderText;
        this.pendingOptionHome = pendingOptionHome;
        this.secondDivider = secondDivider;
        this.textCustomer = textCustomer;
        this.textHistory = textHistory;
        this.textPending = textPending;
        this.topNavigationBar = topNavigationBar;
        this.tvCountNewOrdCust = tvCountNewOrdCust;
        this.tvCountPending = tvCountPending;
        this.txtFecha = txtFecha;
        this.txtUserName = txtUserName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true: the parent is passed only so the
        // inflater can build layout params for the root, and attaching happens separately below so
        // that the value handed to bind is the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // A true attachToParent requires a non-null parent, because addView is then called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths finish here, so a layout that lacks a required id fails the same way
        // as a root supplied by the caller.
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets any failed lookup jump straight to the error code after it; only
        // when every lookup succeeds does control reach the return inside the block.
        missingId: {
            // id is assigned before each lookup so that, when a break leaves the block, it still
            // holds the id of the view that was not found.
            id = R.id.activity_home;
            // The found view is cast to the declared type on assignment, so a view with this id
            // but a different class raises ClassCastException instead of the missing-view error.
            RelativeLayout activityHome = ViewBindings.findChildViewById(rootView, id);
            if (activityHome == null) {
                break missingId;
            }

            id = R.id.btnSetting;
            LinearLayout btnSetting = ViewBindings.findChildViewById(rootView, id);
            if (btnSetting == null) {
                break missingId;
            }

            id = R.id.btnSync;
            LinearLayout btnSync = ViewBindings.findChildViewById(rootView, id);
            if (btnSync == null) {
                break missingId;
            }

            // Example: if activity_home, btnSetting and btnSync are present but
            // customersOptionHome is absent, the break here leaves id equal to
            // R.id.customersOptionHome, and the ids after it are never looked up.
            id = R.id.customersOptionHome;
            RelativeLayout customersOptionHome = ViewBindings.findChildViewById(rootView, id);
            if (customersOptionHome == null) {
                break missingId;
            }

            id = R.id.historyOptionHome;
            RelativeLayout historyOptionHome = ViewBindings.findChildViewById(rootView, id);
            if (historyOptionHome == null) {
                break missingId;
            }

            id = R.id.newOrderOptionHome;
            RelativeLayout newOrderOptionHome = ViewBindings.findChildViewById(rootView, id);
            if (newOrderOptionHome == null) {
                break missingId;
            }

            id = R.id.neworderText;
            TextView neworderText = ViewBindings.findChildViewById(rootView, id);
            if (neworderText == null) {
                break missingId;
            }

            id = R.id.pendingOptionHome;
            RelativeLayout pendingOptionHome = ViewBindings.findChildViewById(rootView, id);
            if (pendingOptionHome == null) {
                break missingId;
            }

            id = R.id.secondDivider;
            ImageView secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }

            id = R.id.textCustomer;
            TextView textCustomer = ViewBindings.findChildViewById(rootView, id);
            if (textCustomer == null) {
                break missingId;
            }

            id = R.id.textHistory;
            TextView textHistory = ViewBindings.findChildViewById(rootView, id);
            if (textHistory == null) {
                break missingId;
            }

            id = R.id.textPending;
            TextView textPending = ViewBindings.findChildViewById(rootView, id);
            if (textPending == null) {
                break missingId;
            }

            id = R.id.topNavigationBar;
            RelativeLayout topNavigationBar = ViewBindings.findChildViewById(rootView, id);
            if (topNavigationBar == null) {
                break missingId;
            }

            id = R.id.tvCountNewOrdCust;
            TextView tvCountNewOrdCust = ViewBindings.findChildViewById(rootView, id);
            if (tvCountNewOrdCust == null) {
                break missingId;
            }

            id = R.id.tvCountPending;
            TextView tvCountPending = ViewBindings.findChildViewById(rootView, id);
            if (tvCountPending == null) {
                break missingId;
            }

            id = R.id.txtFecha;
            TextView txtFecha = ViewBindings.findChildViewById(rootView, id);
            if (txtFecha == null) {
                break missingId;
            }

            id = R.id.txtUserName;
            TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
            if (txtUserName == null) {
                break missingId;
            }

            // The root itself must be a FrameLayout; any other root class fails this cast with
            // ClassCastException, and only after all seventeen child lookups have succeeded.
            return new FragmentHomeBinding((FrameLayout) rootView, activityHome, btnSetting, btnSync,
                    customersOptionHome, historyOptionHome, newOrderOptionHome, neworderText,
                    pendingOptionHome, secondDivider, textCustomer, textHistory, textPending,
                    topNavigationBar, tvCountNewOrdCust, tvCountPending, txtFecha, txtUserName);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message names the view as it is written in the resources rather than as a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
