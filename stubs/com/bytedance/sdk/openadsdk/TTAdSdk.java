// Stand-in for the ad SDK (an ad service, not rebuilt here): it serves one plain placeholder ad to every load.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    private static TTAdManager manager;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    private TTAdSdk() {
    }

    /** Starts the SDK and reports success on the main thread. */
    public static void init(Context context, String appId, InitCallback callback) {
        manager = new TTAdManager();
        // Always success here, appId ignored; the SDK can call fail instead.
        new Handler(Looper.getMainLooper()).post(callback::success);
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
