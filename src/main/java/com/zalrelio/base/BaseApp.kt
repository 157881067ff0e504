/*
 * Application base that initialises the utility library so Utils.getApp() works everywhere.
 */
package com.zalrelio.base

import android.app.Application
import com.blankj.utilcode.util.Utils

open class BaseApp : Application() {
    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
    }
}
