/*
 * A coroutine scope on the main thread that also listens to its view and tears itself down once
 * the view leaves its window.
 */
package com.pelbenia.common.utils

import android.view.View
import android.view.View.OnAttachStateChangeListener
import com.pelbenia.common.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

internal class ViewCoroutineScope : CoroutineScope, OnAttachStateChangeListener {

    /**
     * SupervisorJob keeps one failed child from cancelling its siblings, and Dispatchers.Main runs
     * launched work on the UI thread.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    override fun onViewAttachedToWindow(view: View) = Unit

    override fun onViewDetachedFromWindow(view: View) {
        coroutineContext.cancel()
        view.removeOnAttachStateChangeListener(this)
        // Clearing the tag makes the next viewScope read build a fresh scope instead of returning
        // this cancelled one.
        view.setTag(R.string.view_coroutine_scope, null)
    }
}
