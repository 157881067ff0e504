/*
 * Base for dialogs whose content comes from a binding. The window background is made transparent
 * so the layout's own shape shows, and one switch controls closing by back press and by outside
 * touch.
 */
package com.zalrelio.base.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import androidx.viewbinding.ViewBinding

/**
 * Dialog on a view binding. The binding is made and onInitDialog() runs in the constructor, so
 * dialogBinding can be read before show().
 */
abstract class CommonDialog<VB : ViewBinding>(context: Context) : Dialog(context) {
    val dialogBinding: VB

    init {
        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // setBinding and onInitDialog run inside this constructor, before a subclass's own
        // property initialisers, so they must not read subclass fields.
        dialogBinding = setBinding()
        setContentView(dialogBinding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        onInitDialog()
    }

    protected abstract fun setBinding(): VB

    protected abstract fun onInitDialog()

    fun setCanClose(canClose: Boolean) {
        setCancelable(canClose)
        setCanceledOnTouchOutside(canClose)
    }
}
