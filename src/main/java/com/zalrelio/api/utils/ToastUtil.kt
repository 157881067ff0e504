/*
 * Shows a short toast built on the application context, whose view is the inflated layout_toast
 * with the message in tv_content.
 */
package com.zalrelio.api.utils

import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.blankj.utilcode.util.Utils
import com.zalrelio.api.R

object ToastUtil {
    /** Shows the text on layout_toast. */
    @JvmStatic
    fun showToast(msg: String) {
        // Inflated with no parent, because a toast's view has none until it is shown.
        val view = LayoutInflater.from(Utils.getApp()).inflate(R.layout.layout_toast, null)
        view.findViewById<TextView>(R.id.tv_content)!!.text = msg
        val toast = Toast(Utils.getApp())
        toast.duration = Toast.LENGTH_SHORT
        toast.view = view
        toast.show()
    }
}
