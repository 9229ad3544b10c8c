/*
 * Shows a bank account payment instrument as one title line: the layout is inflated into this
 * ConstraintLayout when the view is built, and setPaymentInstrument fills in the title.
 */
package com.pelbenia.common.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.pelbenia.common.databinding.ViewAchPaymentDetailsBinding
import com.pelbenia.network.exchange.model.PaymentInstrument

class AchPaymentDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with this view as parent, so the layout's views are its children before any setter
     * runs.
     */
    private val binding = ViewAchPaymentDetailsBinding.inflate(LayoutInflater.from(context), this)

    fun setPaymentInstrument(paymentInstrument: PaymentInstrument.BankAccount) {
        // "Checking" with "1234" shows "Checking - **1234".
        binding.tvTitle.text = paymentInstrument.accountName + " - **" + paymentInstrument.last4Numbers
    }

}
