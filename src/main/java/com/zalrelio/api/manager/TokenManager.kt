/*
 * Keeps the first-run flag in the private "token" preferences through one shared instance, so a
 * stored false can be told apart from a flag never set.
 */
package com.zalrelio.api.manager

import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * Login state kept across launches. The first-run flag is null until set.
 */
class TokenManager private constructor() {
    /**
     * Fetched on every access, so it needs Utils.getApp() to be ready, which BaseApp.onCreate
     * arranges.
     */
    private val sp get() = Utils.getApp().getSharedPreferences("token", Context.MODE_PRIVATE)

    /**
     * contains() is checked first, so an unset key yields null rather than the default true.
     */
    fun getIsFirst(): Boolean? = if (sp.contains(KEY_FIRST)) sp.getBoolean(KEY_FIRST, true) else null

    fun setFirst(first: Boolean) = sp.edit().putBoolean(KEY_FIRST, first).apply()

    companion object {
        private const val KEY_FIRST = "is_first"
        private val instance = TokenManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
