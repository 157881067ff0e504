/*
 * startWatch registers a default-network callback and stopWatch removes it, with started recording
 * which state applies. Each network that becomes available posts onConnected to the main looper,
 * so it may touch views.
 */
package com.zalrelio.base.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper

/**
 * Watches connectivity while started and calls onConnected on the main thread when a network
 * becomes available.
 */
class NetWatchdogUtils(context: Context, private val onConnected: Runnable) {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val handler = Handler(Looper.getMainLooper())
    private var started = false
    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // onAvailable arrives off the main thread, hence the post.
            handler.post(onConnected)
        }
    }

    fun isStart() = started

    fun startWatch() {
        // Check isStart() first: the platform throws when the same callback is registered twice or
        // unregistered while not registered.
        connectivityManager.registerDefaultNetworkCallback(callback)
        started = true
    }

    fun stopWatch() {
        connectivityManager.unregisterNetworkCallback(callback)
        started = false
    }
}
