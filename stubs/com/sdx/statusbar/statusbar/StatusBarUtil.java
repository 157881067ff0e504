// Stand-in for the status bar library (not served by the registries here).
package com.sdx.statusbar.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public final class StatusBarUtil {
    private StatusBarUtil() {
    }

    /** A transparent status bar drawn over; dark icons unless isDark, for a dark screen. */
    public static void setCommonUI(Activity activity, Boolean isDark) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (!isDark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }
}
