package com.pelbenia.exchange.ui.features.swap.failed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.pelbenia.exchange.R
import com.pelbenia.exchange.databinding.FragmentSwapFailedBinding
import com.zalmefen.theme.R as themeR

/**
 * Shown when the deposit transfer failed. Nothing is left to load, so it has no view model:
 * "swap again" returns to the swap input, home (and back) closes the flow.
 */
class SwapFailedFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_swap_failed, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(FragmentSwapFailedBinding.bind(view)) {
            tvTitle.text = getString(themeR.string.Swap_ErrorProcessingTransaction)
            tvDescription.text = getString(themeR.string.Swap_FailureSwapMessage)
            btnSwapAgain.setOnClickListener { findNavController().popBackStack(R.id.fragmentSwapInput, false) }
            btnGoHome.setOnClickListener { requireActivity().finish() }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { requireActivity().finish() }
    }
}
