package com.pelbenia.exchange.ui.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.pelbenia.exchange.R
import java.util.Locale

/**
 * Shows how long the current swap quote still holds, as m:ss. The swap screen gets a tick each
 * second (Effect.UpdateTimer) and asks for a new quote when it reaches zero.
 */
class TimerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs, 0) {

    init {
        setTextAppearance(R.style.TimerView_TextView)
    }

    fun setTime(seconds: Int) {
        val left = seconds.coerceAtLeast(0)
        text = String.format(Locale.ROOT, "%d:%02d", left / 60, left % 60)
    }
}
