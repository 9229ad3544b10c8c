/*
 * Hands out one scope per attached view, cached in the view's tag under a resource id key, and
 * creates it on first read.
 */
@file:JvmName("ViewCoroutineScopeKt")

package com.pelbenia.common.utils

import android.view.View
import com.pelbenia.common.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

// Scope bound to the view's attachment; cancelled when the view detaches
val View.viewScope: CoroutineScope
    get() = getTag(R.string.view_coroutine_scope) as? CoroutineScope
        ?: ViewCoroutineScope().apply {
            if (isAttachedToWindow) {
                addOnAttachStateChangeListener(this)
                setTag(R.string.view_coroutine_scope, this)
            } else {
                // For a view that is not attached, no listener would ever cancel the scope, so it
                // is cancelled at once and not cached; each such read yields a new, already
                // cancelled scope.
                cancel()
            }
        }
