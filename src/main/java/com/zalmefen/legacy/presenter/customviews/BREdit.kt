/*
 * An AppCompatEditText with nothing added; @JvmOverloads supplies the constructors that layout
 * inflation calls.
 */
package com.zalmefen.legacy.presenter.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class BREdit @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs)
