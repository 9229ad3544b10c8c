package com.zalmefen.legacy.presenter.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar

/**
 * The bar at the top of home that tells the user the app is offline; its text comes from the
 * layout.
 */
class BRNotificationBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Toolbar(context, attrs)
