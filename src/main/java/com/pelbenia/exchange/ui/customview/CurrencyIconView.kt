/*
 * Abstract FrameLayout base that inflates the currency icon layout and exposes its binding
 * publicly so subclasses can set the icon and letter views.
 */
package com.pelbenia.exchange.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pelbenia.exchange.databinding.ViewCurrencyIconBinding

abstract class CurrencyIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding = ViewCurrencyIconBinding.inflate(LayoutInflater.from(context), this)
}
