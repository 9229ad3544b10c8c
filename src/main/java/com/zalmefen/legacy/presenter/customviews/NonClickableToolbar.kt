package com.zalmefen.legacy.presenter.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.Toolbar

/**
 * A toolbar that lets touches through to what lies under it.
 */
class NonClickableToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Toolbar(context, attrs) {
    override fun onTouchEvent(ev: MotionEvent): Boolean = false
}
