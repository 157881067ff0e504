/*
 * Adds click streams and class-based navigation to a binding-driven screen. Because mContext and
 * binding are assigned before init runs, subclasses may use both there and in setListener.
 */
package com.zalrelio.base.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import io.reactivex.rxjava3.core.Observable

/**
 * Base screen on a view binding: setContentView() makes the binding, then init() and
 * setListener() run.
 */
abstract class BaseActivityV<VB : ViewBinding> : Activity() {
    lateinit var binding: VB
    lateinit var mContext: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        // Assigned before init() so subclasses can read it there.
        binding = setContentView()
        setContentView(binding.root)
        init()
        setListener()
    }

    abstract fun setContentView(): VB

    abstract fun init()

    abstract fun setListener()

    /** The view's clicks. */
    fun clickView(view: View): Observable<View> =
        Observable.create { emitter -> view.setOnClickListener { emitter.onNext(it) } }

    fun startActivity(cls: Class<*>) = startActivity(Intent(this, cls))

    fun closeCurrActivity() = finish()
}
