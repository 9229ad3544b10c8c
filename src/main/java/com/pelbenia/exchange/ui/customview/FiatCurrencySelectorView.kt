/*
 * Shows a currency code and its icon in a padded horizontal row, with an arrow that is visible
 * only while selection is enabled. setFiatCurrency stores the code at once but updates the label
 * and icon later, on a posted runnable.
 */
package com.pelbenia.exchange.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.setPadding
import com.pelbenia.common.utils.getDp
import com.pelbenia.exchange.databinding.ViewFiatCurrencySelectorBinding

class FiatCurrencySelectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val binding = ViewFiatCurrencySelectorBinding.inflate(LayoutInflater.from(context), this)
    var currency: String? = null

    init {
        setPadding(8.getDp())
        orientation = HORIZONTAL
    }

    override fun getBaseline(): Int = binding.tvCurrency.baseline // required to align this view correctly

    fun setFiatCurrency(currencyCode: String?) {
        currency = currencyCode
        // A null code clears the stored currency but leaves the previous label and icon on screen.
        currencyCode ?: return
        // Posting defers the text and icon change to a later message, so currency already holds
        // the new code before the view shows it.
        binding.root.post {
            binding.tvCurrency.text = currencyCode
            binding.viewIcon.loadIcon(currencyCode)
        }
    }

    fun setSelectionEnabled(enabled: Boolean) {
        binding.ivArrow.visibility = if(enabled) View.VISIBLE else View.INVISIBLE
        isEnabled = enabled
    }
}
