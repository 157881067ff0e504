/*
 * Loads one express banner ad into a caller-supplied FrameLayout. Nothing happens unless
 * TTAdManagerHolder.sInit is set; otherwise the container's measured aspect ratio picks one of two
 * ad slots. A successful load destroys the previous banner, keeps the first ad and passes it to
 * showBannerAd, which sets listeners, attaches the ad view and renders it. destroy releases the
 * current banner.
 */
package com.zalrelio.zbthz.ui.ad

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.zalrelio.zbthz.util.UIUtils

/**
 * mContext must be an Activity by the time a banner loads, because showBannerAd casts it for the
 * dislike callback.
 */
class BannerControl(var mContext: Context?, val fl: FrameLayout) {
    val TAG = "穿山甲 Banner "

    private var mTTAdNative: TTAdNative? = null

    private var mBannerAd: TTNativeExpressAd? = null

    init {
        if (TTAdManagerHolder.sInit) {
            // Posted so that width and height are read after layout; read at construction they
            // would usually still be 0.
            fl.post {
                val w = fl.width
                val h = fl.height

                LogUtils.d("$w =====:===== $h")

                // 容器宽高比为 4 时请求 7.5 比例的 banner
                if (h != 0 && w / h == 4) {
                    // Integer division: a 1080x270 container gives 4 and takes this slot, and so
                    // does 1080x260, since 4.15 truncates to 4. A 1080x300 container gives 3 and
                    // falls to requestAd. A zero height also takes the default slot, so the
                    // division never runs on 0.
                    request75Ad()
                } else {
                    requestAd()
                }
            }
        }
    }

    fun requestAd(){
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext)

        // The accepted size scales the screen width by 280/375. A 1080 px screen gives 806.4, so
        // the slot is 806 x 403 px, a 2:1 ratio.
        val expressWidth = UIUtils.getScreenWidthInPx(mContext) * 280f / 375
        val adSlot = AdSlot.Builder()
            .setCodeId("YOUR_BANNER_CODE_ID")
            .setImageAcceptedSize(expressWidth.toInt(), (expressWidth / 2).toInt())
            .setAdCount(1)
            .build()
        mTTAdNative?.loadBannerExpressAd(
            adSlot,
            object : TTAdNative.NativeExpressAdListener {

                override fun onError(code: Int, message: String) {
                    LogUtils.d(TAG, "banner load fail: errCode: $code, errMsg: $message")
                    // On failure the container is emptied, so no earlier banner stays on screen.
                    fl.removeAllViews()
                }

                override fun onNativeExpressAdLoad(adList: List<TTNativeExpressAd>) {
                    if (adList.isNotEmpty()) {
                        // Only one loaded banner is kept alive: the previous one is destroyed
                        // before the reference is replaced.
                        if (mBannerAd != null) {
                            mBannerAd?.destroy()
                        }
                        LogUtils.d(TAG, "banner load success")
                        mBannerAd = adList[0]
                        showBannerAd()
                    } else {
                        LogUtils.d(TAG, "banner load success, but list is null")
                    }
                }
            }
        )
    }

    fun request75Ad(){
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext)

        // Same calculation at 300/375 with a 4:1 ratio: a 1080 px screen gives 864 x 216 px.
        val expressWidth = UIUtils.getScreenWidthInPx(mContext) * 300f / 375
        val adSlot = AdSlot.Builder()
            .setCodeId("YOUR_BANNER_75_CODE_ID")
            .setImageAcceptedSize(expressWidth.toInt(), (expressWidth / 4).toInt())
            .setAdCount(1)
            .build()
        mTTAdNative?.loadBannerExpressAd(
            adSlot,
            object : TTAdNative.NativeExpressAdListener {

                override fun onError(code: Int, message: String) {
                    LogUtils.d(TAG, "banner load fail: errCode: $code, errMsg: $message")
                    fl.removeAllViews()
                }

                override fun onNativeExpressAdLoad(adList: List<TTNativeExpressAd>) {
                    if (adList.isNotEmpty()) {
                        if (mBannerAd != null) {
                            mBannerAd?.destroy()
                        }
                        LogUtils.d(TAG, "banner load success")
                        mBannerAd = adList[0]
                        showBannerAd()
                    } else {
                        LogUtils.d(TAG, "banner load success, but list is null")
                    }
                }
            }
        )
    }

    /**
     * Only logs when no banner is loaded. Otherwise the listeners are set before the view is
     * attached, and render is called last; a successful render shows the container again.
     */
    fun showBannerAd() {
        if (mBannerAd != null) {
            // 请在原生模板渲染监听中展示广告
            mBannerAd?.setExpressInteractionListener(object :
                TTNativeExpressAd.ExpressAdInteractionListener {
                override fun onAdClicked(view: View, type: Int) {
                    LogUtils.d(TAG, "banner clicked")
                }

                override fun onAdShow(view: View, type: Int) {
                    LogUtils.d(TAG, "banner showed")
                }

                override fun onRenderFail(view: View, msg: String, code: Int) {
                    LogUtils.d(TAG, "banner renderFail, errCode$code, errMsg: $msg")
                }

                override fun onRenderSuccess(view: View, width: Float, height: Float) {
                    // 返回view的宽高 单位 dp
                    LogUtils.d(TAG, "banner render success")
                    fl.visibility = View.VISIBLE
                }
            })

            //在banner中显示dislike icon
            mBannerAd?.setDislikeCallback(mContext as Activity?, object : TTAdDislike.DislikeInteractionCallback {
                override fun onShow() {}

                // Dismissing empties and hides the container. The banner object stays held until
                // the next load or destroy.
                override fun onSelected(position: Int, value: String, enforce: Boolean) {
                    LogUtils.d(TAG, "banner closed")
                    fl.removeAllViews()
                    fl.visibility = View.GONE
                }

                override fun onCancel() {}
            })

            if (mBannerAd?.expressAdView != null) {
                val v = mBannerAd?.expressAdView

                fl.removeAllViews()
                fl.addView(v)
                fl.visibility = View.VISIBLE
                // 呼叫render方法进行广告渲染
                mBannerAd?.render()
            }
        } else {
            LogUtils.d(TAG, "请先加载广告或等待广告加载完毕后再展示广告")
        }
    }

    /**
     * Releases only the current banner; the container's views and visibility are left unchanged.
     */
    fun destroy() {
        mBannerAd?.destroy();
    }
}
