/*
 * A LinearLayout with no added behaviour; @JvmOverloads supplies the constructors that layout
 * inflation calls.
 */
package com.zalmefen.legacy.presenter.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class BRLinearLayoutWithCaret @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
