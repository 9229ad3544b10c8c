/*
 * Shows the actions for one saved card. The remove button closes the sheet through
 * dismissWithResult, handing back RESULT_REMOVE under REQUEST_KEY. Cancel only dismisses and sends
 * no result, so a listener on REQUEST_KEY can tell a removal from a plain close.
 */
package com.pelbenia.exchange.ui.features.buy.paymentmethod

import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelbenia.common.R
import com.pelbenia.common.ui.dialog.PelbeNiaBottomSheet
import com.pelbenia.exchange.databinding.BottomSheetPaymentMethodOptionsBinding
import com.zalmefen.theme.R as themeR

/**
 * The actions on one saved card (the "more" button of its row): remove it, or close.
 */
class PaymentMethodOptionsBottomSheet : PelbeNiaBottomSheet<BottomSheetPaymentMethodOptionsBinding>() {

    override fun getTheme(): Int = R.style.PelbeNiaBottomDrawerDialog

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean) =
        BottomSheetPaymentMethodOptionsBinding.inflate(inflater, container, attach)

    override fun setupBottomSheet() {
        binding.btnRemove.setText(themeR.string.Buy_RemoveCard)
        binding.btnCancel.setText(themeR.string.Button_cancel)
        binding.btnRemove.setOnClickListener { dismissWithResult(REQUEST_KEY, RESULT_REMOVE) }
        binding.btnCancel.setOnClickListener { dismiss() }
    }

    companion object {
        /**
         * A caller has to listen on this exact key, and RESULT_REMOVE is the only value this sheet
         * ever sends.
         */
        const val REQUEST_KEY = "payment_method_options"
        const val RESULT_REMOVE = "remove"
    }
}
