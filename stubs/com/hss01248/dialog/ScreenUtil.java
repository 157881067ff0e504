// Stand-in for the dialog library's ScreenUtil (not served by the registries here).
package com.hss01248.dialog;

import android.content.res.Resources;

public final class ScreenUtil {
    private ScreenUtil() {
    }

    /** The screen's width in px. */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
