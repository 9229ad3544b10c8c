/*
 * Inflates the ACH row layout into itself and copies the title attribute into its title text view.
 */
package com.pelbenia.common.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pelbenia.common.R
import com.pelbenia.common.databinding.ViewAchPaymentBinding

/**
 * The bank-account (ACH) row of the payment screens; its title comes from the `title` attribute.
 */
class AchPaymentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Passing this with attach true adds the inflated layout as the child of this FrameLayout. The
     * property is declared above init, so it is ready before init runs.
     */
    private val binding = ViewAchPaymentBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.AchPaymentView)
        // getString returns null when the attribute is not set, which leaves the title empty.
        binding.tvTitle.text = attributes.getString(R.styleable.AchPaymentView_title)
        attributes.recycle()
    }
}
