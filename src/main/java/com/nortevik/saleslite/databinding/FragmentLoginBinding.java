/*
 * Holds typed references to the login layout: a FrameLayout root and eight required children,
 * among them btnLogin and the edtName and edtPassword fields. The inflate methods end in bind,
 * which looks the children up in a fixed order and builds the binding only when all eight are
 * present. Otherwise it throws a NullPointerException naming the first absent id, so code reading
 * the fields never has to check for null.
 */
package com.nortevik.saleslite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.saleslite.R;

public final class FragmentLoginBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final EditText edtName;

    @NonNull
    public final EditText edtPassword;

    @NonNull
    public final RelativeLayout fragmentLogin;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imageView3;

    /**
     * Declared as plain View, so any widget class carrying this id is accepted without a cast
     * failure.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView txtCopyRight;

    private FragmentLoginBinding(@NonNull FrameLayout rootView, @NonNull Button btnLogin,
                                 @NonNull EditText edtName, @NonNull EditText edtPassword,
                                 @NonNull RelativeLayout fragmentLogin, @NonNull ImageView imageView,
                                 @NonNull ImageView imageView3, @NonNull View line,
                                 @NonNull TextView txtCopyRight) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.edtName = edtName;
        this.edtPassword = edtPassword;
        this.fragmentLogin = fragmentLogin;
        this.imageView = imageView;
        this.imageView3 = imageView3;
        this.line = line;
        this.txtCopyRight = txtCopyRight;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for layout params; attaching is done by hand below so that
        // bind receives the root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        // A true attachToParent with a null parent fails at addView, so attaching callers must
        // supply one.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A break from any step skips the constructor and lands on the error code after the block.
        missingId: {
            // id is set before each lookup so it names the failing view once a break leaves the
            // block.
            id = R.id.btnLogin;
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.edtName;
            EditText edtName = ViewBindings.findChildViewById(rootView, id);
            if (edtName == null) {
                break missingId;
            }

            id = R.id.edtPassword;
            EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
            if (edtPassword == null) {
                break missingId;
            }

            id = R.id.fragment_login;
            // The view with this id is a child of the root and must be a RelativeLayout, or the
            // assignment throws ClassCastException.
            RelativeLayout fragmentLogin = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLogin == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // For example, with every earlier view present but txt_copyRight missing, id ends as
            // R.id.txt_copyRight and the message names that resource.
            id = R.id.txt_copyRight;
            TextView txtCopyRight = ViewBindings.findChildViewById(rootView, id);
            if (txtCopyRight == null) {
                break missingId;
            }

            // The root must be a FrameLayout; otherwise this cast throws even though every child
            // was found.
            return new FragmentLoginBinding((FrameLayout) rootView, btnLogin, edtName, edtPassword,
                    fragmentLogin, imageView, imageView3, line, txtCopyRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
