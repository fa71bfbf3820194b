// Stand-in for androidx.viewbinding.ViewBinding (the viewbinding library is not served here):
// the interface the generated bindings in com.nortevik.saleslite.databinding implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {

    @NonNull
    View getRoot();
}
