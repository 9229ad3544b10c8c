package com.pelbenia.exchange.ui.features.common.paymenttimeout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.pelbenia.exchange.R
import com.pelbenia.exchange.databinding.FragmentPaymentTimeoutBinding
import com.zalmefen.theme.R as themeR

/**
 * Shown when the quote of a buy or sell expired before the user confirmed it. There is nothing to
 * decide here, so it has no view model: "Try again" returns to the input screen, which hears
 * [REQUEST_KEY] and fetches a new quote.
 */
class PaymentTimeoutFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_payment_timeout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentPaymentTimeoutBinding.bind(view)
        binding.ivIcon.setImageResource(R.drawable.ic_status_failed)
        binding.tvTitle.setText(themeR.string.PaymentConfirmation_PaymentTimeout)
        binding.tvDescription.setText(themeR.string.PaymentConfirmation_PaymentExpired)
        binding.btnTryAgain.setOnClickListener {
            setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to RESULT_TRY_AGAIN))
            with(findNavController()) { popBackStack(graph.startDestinationId, false) }
        }
    }

    companion object {
        const val REQUEST_KEY = "requestPaymentTimeout"
        const val RESULT_KEY = "result"
        const val RESULT_TRY_AGAIN = "resultTryAgain"
    }
}
