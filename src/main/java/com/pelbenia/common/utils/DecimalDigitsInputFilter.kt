package com.pelbenia.common.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Rejects an edit that would leave more than [digitsAfterZero] digits after the decimal point,
 * e.g. cents beyond two for an amount of money.
 */
class DecimalDigitsInputFilter(private val digitsAfterZero: Int) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())
        val separator = result.indexOfFirst { it == '.' || it == ',' }
        // null keeps the edit; "" drops it.
        return if (separator >= 0 && result.length - separator - 1 > digitsAfterZero) "" else null
    }
}
