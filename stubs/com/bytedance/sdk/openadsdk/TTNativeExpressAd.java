// Stand-in for the ad SDK (an ad service, not rebuilt here): it serves one plain placeholder ad to every load.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

/** The placeholder banner: a plain coloured view of the slot's size. */
public final class TTNativeExpressAd {
    private final View view;
    private ExpressAdInteractionListener listener;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    TTNativeExpressAd(Context context, AdSlot slot) {
        view = new View(context);
        view.setBackgroundColor(Color.rgb(255, 183, 77));
        view.setLayoutParams(new FrameLayout.LayoutParams(slot.width, slot.height));
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public View getExpressAdView() {
        return view;
    }

    /**
     * Render succeeds at once here, reporting the slot's size; the SDK renders real ad content and
     * can report onRenderFail.
     */
    public void render() {
        if (listener != null) {
            listener.onRenderSuccess(view, view.getLayoutParams().width, view.getLayoutParams().height);
            listener.onAdShow(view, 0);
        }
    }

    public void destroy() {
        listener = null;
    }
}
