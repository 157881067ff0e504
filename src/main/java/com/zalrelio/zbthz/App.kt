/*
 * Application subclass that sets up shared libraries. Its initializer registers the custom refresh
 * header and footer for every SmartRefreshLayout and installs an empty AutoSize adapt listener.
 * onCreate then sets the network base URL and runs the local config step, after the base class has
 * started.
 */
package com.zalrelio.zbthz

import android.app.Activity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.zalrelio.api.utils.NetWorkConfig
import com.zalrelio.base.BaseApp
import com.zalrelio.base.util.Utils
import com.zalrelio.base.widget.MyRefreshFooter
import com.zalrelio.base.widget.MyRefreshHeader
import com.zalrelio.zbthz.util.ConfigUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener

class App : BaseApp() {
    init {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            MyRefreshHeader(context)
        }
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            MyRefreshFooter(context)
        }
        AutoSizeConfig.getInstance().onAdaptListener = object : onAdaptListener {
            override fun onAdaptBefore(target: Any?, activity: Activity?) {}

            override fun onAdaptAfter(target: Any?, activity: Activity?) {}
        }
    }

    override fun onCreate() {
        super.onCreate()
        NetWorkConfig.baseUrl = "http://www.baidu.com/"
        initLocalConfig()
    }

    /**
     * Stores the client credential on NetWorkConfig. It then parses a yyyy-MM-dd date to epoch
     * millis and, when that date lies before now, switches ConfigUtil.openAd on; nothing here ever
     * turns it off.
     */
    private fun initLocalConfig() {
        NetWorkConfig.CLIENTSECRET = "YOUR_CLIENT_SECRET"

        if (("".length>0)) {
            val targetMillis = Utils.string2Millis("", TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
            LogUtils.d("目标时间戳:", targetMillis)
            LogUtils.d("当前时间戳:", System.currentTimeMillis())
            // Strict comparison: a target equal to the current millisecond leaves openAd as it
            // was.
            if ((targetMillis < System.currentTimeMillis())) {
                ConfigUtil.openAd = true
            }
        }
    }
}
