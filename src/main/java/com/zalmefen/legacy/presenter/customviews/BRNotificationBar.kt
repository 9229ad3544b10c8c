package com.zalmefen.legacy.presenter.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * The bar at the top of home that tells the user the app is offline; its text comes from the
 * layout.
 */
class BRNotificationBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextView(context, attrs)
