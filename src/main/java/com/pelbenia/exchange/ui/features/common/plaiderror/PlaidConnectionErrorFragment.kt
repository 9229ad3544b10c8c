/*
 * Shows a fixed error screen for a failed bank connection. The icon and texts are set once in
 * onViewCreated. render does nothing, because the state has no content to draw. Both buttons only
 * send events to PlaidConnectionErrorViewModel. The one effect handled here pops the back stack to
 * the graph's start destination.
 */
package com.pelbenia.exchange.ui.features.common.plaiderror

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
import com.pelbenia.exchange.databinding.FragmentPlaidConnectionErrorBinding
import com.pelbenia.exchange.ui.features.common.plaiderror.PlaidConnectionErrorContract.Effect
import com.pelbenia.exchange.ui.features.common.plaiderror.PlaidConnectionErrorContract.Event
import com.pelbenia.exchange.ui.features.common.plaiderror.PlaidConnectionErrorContract.State
import org.kodein.di.DKodein
import com.zalmefen.theme.R as themeR

/**
 * Shown when Plaid Link could not connect the bank. "Try again" goes back to the screen the flow
 * started on, where the user can start linking anew.
 */
class PlaidConnectionErrorFragment :
    PelbeNiaDIFragment<State, Event, Effect, PlaidConnectionErrorViewModel>() {

    private lateinit var binding: FragmentPlaidConnectionErrorBinding

    override val viewModel: PlaidConnectionErrorViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_plaid_connection_error, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPlaidConnectionErrorBinding.bind(view)
        binding.ivIcon.setImageResource(R.drawable.ic_status_failed)
        binding.tvTitle.setText(themeR.string.Buy_plaidErrorTitle)
        binding.tvDescription.setText(themeR.string.Buy_plaidErrorDescription)
        binding.btnContactSupport.underline()
        binding.btnTryAgain.setOnClickListener { viewModel.setEvent(Event.TryAgainClicked) }
        // What this click leads to is decided in the view model, and handleEffect here handles
        // only the back-to-start effect.
        binding.btnContactSupport.setOnClickListener { viewModel.setEvent(Event.ContactSupportClicked) }
    }

    override fun createViewModelFactory(fragment: Fragment, injector: DKodein) =
        PlaidErrorViewModelFactory(fragment, injector)

    override fun render(state: State) = Unit

    override fun handleEffect(effect: Effect) {
        when (effect) {
            Effect.BackToStartDestination -> with(findNavController()) {
                // Passing false keeps the start destination itself on the stack, so only the
                // screens above it are removed.
                popBackStack(graph.startDestinationId, false)
            }
        }
    }
}
