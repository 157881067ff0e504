/*
 * A Robolectric test that boots the manifest's App and checks what its startup configured: the
 * network config values, an AutoSize adapt listener, ads left off, and the refresh library's
 * default header and footer creators producing this project's spinner components.
 */
package com.zalrelio.zbthz

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator
import com.zalrelio.api.utils.NetWorkConfig
import com.zalrelio.base.widget.MyRefreshFooter
import com.zalrelio.base.widget.MyRefreshHeader
import com.zalrelio.zbthz.util.ConfigUtil
import me.jessyan.autosize.AutoSizeConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * Reads a private static field by reflection; the name must match the library's field, or
     * getDeclaredField throws NoSuchFieldException.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> creator(field: String) =
        SmartRefreshLayout::class.java.getDeclaredField(field).apply { isAccessible = true }.get(null) as T

    @Test
    fun appStartSetsItsConfigAndLeavesAdsOff() {
        // Confirms that the manifest's application class actually ran, so the checks below test
        // its onCreate.
        assertTrue(RuntimeEnvironment.getApplication() is App)
        assertEquals("http://www.baidu.com/", NetWorkConfig.baseUrl)
        assertEquals("YOUR_CLIENT_SECRET", NetWorkConfig.CLIENTSECRET)
        assertNotNull(AutoSizeConfig.getInstance().onAdaptListener)
        assertFalse(ConfigUtil.openAd)

        val context = RuntimeEnvironment.getApplication()
        // A throwaway layout serves as the creator's parent argument; only the returned type is
        // checked.
        val header = creator<DefaultRefreshHeaderCreator>("sHeaderCreator").createRefreshHeader(context, SmartRefreshLayout(context))
        assertTrue(header is MyRefreshHeader)
        val footer = creator<DefaultRefreshFooterCreator>("sFooterCreator").createRefreshFooter(context, SmartRefreshLayout(context))
        assertTrue(footer is MyRefreshFooter)
    }
}
