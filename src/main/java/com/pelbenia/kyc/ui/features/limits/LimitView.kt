/*
 * A custom ConstraintLayout that displays one limit: a title, currency, start, limit and used
 * amounts, and a progress bar. Each setter writes straight into one or two child views of the
 * binding, so the setters can be called in any order and any number of times. The view keeps no
 * state of its own beyond that binding.
 */
package com.pelbenia.kyc.ui.features.limits

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zalmefen.theme.R
import com.pelbenia.kyc.databinding.LimitViewBinding

class LimitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * The layout is inflated with this view as parent, so the child views exist as soon as the
     * constructor finishes.
     */
    private val binding = LimitViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The title is a string resource id.
     */
    fun setTitle(title: Int) {
        binding.tvLimitType.setText(title)
    }

    fun setCurrency(currency: String) {
        binding.tvLimitCurrency.text = currency
    }

    fun setProgress(progress: Int) {
        binding.progressBar.setProgress(progress)
        // The color is resolved again on every call, so the bar's color follows its latest value.
        binding.progressBar.setIndicatorColor(ContextCompat.getColor(context, getProgressBarColor(progress)))
    }

    fun setUsageStartAmount(amount: String) {
        binding.tvConsumptionStart.text = amount
    }

    fun setUsageLimitAmount(amount: String) {
        binding.tvConsumptionLimit.text = amount
    }

    fun setUsageAmount(amount: String) {
        // The amount is inserted into the Account_Limits_Current resource string instead of being
        // shown raw.
        binding.tvConsumptionValue.text = context.getString(R.string.Account_Limits_Current, amount)
    }

    fun setLimit(amount: String) {
        binding.tvLimitValue.text = amount
    }

    /**
     * Maps a progress value to a color band. For example, 20 gives success, 50 gives orange, and
     * 67 or any negative value gives error.
     */
    @ColorRes
    private fun getProgressBarColor(progress: Int) =
        when (progress) {
            in 0..33 -> R.color.light_success
            in 34..66 -> R.color.orange_limit
            else -> R.color.light_error_1
        }

}
