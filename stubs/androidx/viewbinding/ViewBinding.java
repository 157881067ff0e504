// Stand-in for androidx.viewbinding (not served by the registries here): the view binding type.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
