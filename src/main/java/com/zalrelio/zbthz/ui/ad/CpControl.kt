/*
 * Loads a vertical full-screen video ad as soon as it is built, provided TTAdManagerHolder.sInit
 * is set, and shows it once the video is cached. The host context is treated as an Activity, and
 * as a BaseActivityV when the ad is shown, because every final outcome ends that screen. A load
 * error finishes it, and closing, skipping or clicking the video bar calls closeCurrActivity.
 */
package com.zalrelio.zbthz.ui.ad

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.zalrelio.base.base.BaseActivityV

class CpControl(var mContext: Context?) {
    val TAG = "穿山甲 插屏 "

    private var mTTAdNative: TTAdNative? = null

    /**
     * Set only from the cached callback, so showFullScreenAd finds it null until the video is
     * ready.
     */
    private var ad: TTFullScreenVideoAd? = null

    init {
        if (TTAdManagerHolder.sInit) {
            requestAd()
        }
    }

    fun requestAd(){
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext)

        val metrics = DisplayMetrics()
        (mContext as Activity).windowManager.defaultDisplay.getRealMetrics(metrics)

        val adSlot = AdSlot.Builder()
            .setCodeId("YOUR_FULLSCREEN_CODE_ID")
            .setOrientation(TTAdConstant.VERTICAL)
            .setAdLoadType(TTAdLoadType.LOAD)
            .setAdCount(1)
            .build()
        if (mTTAdNative != null) {
            mTTAdNative?.loadFullScreenVideoAd(
                adSlot,
                object : TTAdNative.FullScreenVideoAdListener {
                    // A failed load finishes the host activity, so a screen built around this ad
                    // never stays open without it.
                    override fun onError(code: Int, message: String?) {
                        LogUtils.d(TAG,"onError")
                        (mContext as Activity).finish()
                    }

                    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                        LogUtils.d(TAG,"onFullScreenVideoAdLoad")
                    }

                    override fun onFullScreenVideoCached() {
                        LogUtils.d(TAG,"onFullScreenVideoCached")
                    }

                    // Showing starts from this overload, which delivers the ad; the load callback
                    // and the parameterless cached callback only log.
                    override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                        this@CpControl.ad = ad

                        showFullScreenAd()
                    }
                })
        }
    }

    /**
     * The listener is set before showFullScreenVideoAd so that no show or close event is missed.
     * The ad is shown in the host activity, which must be a BaseActivityV.
     */
    fun showFullScreenAd() {
        if (ad != null) {
            // 请在onFullScreenVideoCached()成功回调后进行广告展示
            ad?.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                override fun onAdShow() {
                    LogUtils.d(TAG,"InterstitialFull onAdShow")
                }

                override fun onAdVideoBarClick() {
                    LogUtils.d(TAG,"InterstitialFull onAdVideoBarClick")
                    (mContext as BaseActivityV<*>).closeCurrActivity()
                }

                override fun onAdClose() {
                    LogUtils.d(TAG,"InterstitialFull onAdClose")
                    (mContext as BaseActivityV<*>).closeCurrActivity()
                }

                override fun onVideoComplete() {
                    LogUtils.d(TAG,"InterstitialFull onVideoComplete")
                }

                override fun onSkippedVideo() {
                    LogUtils.d(TAG,"InterstitialFull onSkippedVideo")
                    (mContext as BaseActivityV<*>).closeCurrActivity()
                }
            })
            ad?.showFullScreenVideoAd(mContext as BaseActivityV<*>)
        } else {
            LogUtils.d(TAG, "请先加载广告或等待广告加载完毕后再展示广告")
        }
    }
}
