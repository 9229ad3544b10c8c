/*
 * Shows the screen for a swap that is still processing. The view model's state supplies the origin
 * and destination currency codes, which render writes into the title and body text. Button clicks
 * go back to the view model as events, and the view model answers with effects that either close
 * the hosting activity or open swap details for an id. The binding is set in onViewCreated, so
 * render and the click handlers depend on the view already being created.
 */
package com.pelbenia.exchange.ui.features.swap.processing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.pelbenia.common.ui.base.PelbeNiaDIFragment
import com.pelbenia.common.utils.underline
import com.pelbenia.exchange.R
import com.pelbenia.exchange.databinding.FragmentSwapProcessBinding
import java.util.Locale
import org.kodein.di.DKodein

class SwapProcessingFragment : PelbeNiaDIFragment<SwapProcessingContract.State, SwapProcessingContract.Event, SwapProcessingContract.Effect, SwapProcessingViewModel>() {

    /**
     * Assigned in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSwapProcessBinding
    override val viewModel: SwapProcessingViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_swap_process, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds to the view inflated in onCreateView instead of inflating a second layout.
        binding = FragmentSwapProcessBinding.bind(view)

        // system back is ignored while the swap is processing
        setOnSystemBackPressedCallback {}
    }

    override fun createViewModelFactory(fragment: Fragment, injector: DKodein) =
        SwapProcessingViewModelFactory(fragment, injector)

    /**
     * Runs on each new state, and each run sets the click listeners again; a view keeps only one
     * click listener, so the new one replaces the old. Locale.ROOT keeps the case change
     * independent of the device locale, so "btc" always becomes "BTC", even under a Turkish
     * locale.
     */
    override fun render(state: SwapProcessingContract.State) {
        binding.tvProcessingTitle.text = getString(
            com.zalmefen.theme.R.string.Swap_Swapping,
            state.originCurrency.uppercase(Locale.ROOT),
            state.destinationCurrency.uppercase(Locale.ROOT)
        )

        binding.tvProcessingBody.text = getString(
            com.zalmefen.theme.R.string.Swap_SwapStatus,
            state.destinationCurrency.uppercase(Locale.ROOT)
        )

        binding.btnHome.setOnClickListener {
            viewModel.setEvent(SwapProcessingContract.Event.GoHomeClicked)
        }

        binding.btnDetails.underline()
        binding.btnDetails.setOnClickListener {
            viewModel.setEvent(SwapProcessingContract.Event.OpenSwapDetails)
        }
    }

    /**
     * Dismiss and GoHome both finish the activity. OpenDetails passes effect.id as the exchangeId
     * argument of the details action.
     */
    override fun handleEffect(effect: SwapProcessingContract.Effect) {
        when (effect) {
            SwapProcessingContract.Effect.Dismiss -> {
                requireActivity().finish()
            }
            SwapProcessingContract.Effect.GoHome -> {
                requireActivity().finish()
            }
            is SwapProcessingContract.Effect.OpenDetails -> {
                findNavController().navigate(
                    SwapProcessingFragmentDirections.actionSwapDetails(effect.id)
                )
            }
        }
    }
}
