/*
 * Shows three switches that choose which actions need a second authentication factor, sends every
 * user action to the view model as an event, and mirrors the view model's state back onto the
 * switches. Toolbar back, toolbar dismiss and system back each become an event, and each switch
 * change becomes an event carrying its new checked value. `render` rewrites a switch only on the
 * first render or when that value changed. One-shot effects either pop the navigation stack,
 * finish the host activity with a result code, or post a fragment result.
 */
package com.pelbenia.registration.ui.features.twofactorsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.pelbenia.common.ui.base.PelbeNiaDIFragment
import com.pelbenia.registration.R
import com.pelbenia.registration.databinding.FragmentTwoFactorSettingsBinding
import org.kodein.di.DKodein

class TwoFactorSettingsFragment : PelbeNiaDIFragment<
        TwoFactorSettingsContract.State,
        TwoFactorSettingsContract.Event,
        TwoFactorSettingsContract.Effect,
        TwoFactorSettingsViewModel>() {

    /**
     * Assigned in onViewCreated; any access before that, including from render, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentTwoFactorSettingsBinding
    override fun createViewModelFactory(fragment: Fragment, injector: DKodein) = TwoFactorSettingsViewModelFactory(fragment, injector)
    override val viewModel: TwoFactorSettingsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_two_factor_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentTwoFactorSettingsBinding.bind(view)

        binding.toolbar.setBackButtonClickListener { viewModel.setEvent(TwoFactorSettingsContract.Event.BackClicked) }
        binding.toolbar.setDismissButtonClickListener { viewModel.setEvent(TwoFactorSettingsContract.Event.DismissClicked) }

        // Setting isChecked in render also fires these listeners when the value flips, so each
        // state-driven update sends its value back as an event.
        binding.switchAchSell.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setEvent(TwoFactorSettingsContract.Event.AchSellChanged(isChecked))
        }
        binding.switchSendingFunds.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setEvent(TwoFactorSettingsContract.Event.SendingFundsChanged(isChecked))
        }
        binding.switchBuyTransactions.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setEvent(TwoFactorSettingsContract.Event.BuyTransactionsChanged(isChecked))
        }

        setOnSystemBackPressedCallback {
            viewModel.setEvent(TwoFactorSettingsContract.Event.BackClicked)
        }
    }

    override fun render(state: TwoFactorSettingsContract.State) {
        // Null on the first render or if the stored state is another type, so all three switches
        // are written then.
        val prev = previousState as? TwoFactorSettingsContract.State

        // The flags are nullable; `== true` turns null into unchecked, so a state with
        // achSellEnabled = null shows the switch off.
        if (prev == null || state.achSellEnabled != prev.achSellEnabled) {
            binding.switchAchSell.isChecked = state.achSellEnabled == true
        }
        if (prev == null || state.sendingFundsEnabled != prev.sendingFundsEnabled) {
            binding.switchSendingFunds.isChecked = state.sendingFundsEnabled == true
        }
        if (prev == null || state.buyTransactionsEnabled != prev.buyTransactionsEnabled) {
            binding.switchBuyTransactions.isChecked = state.buyTransactionsEnabled == true
        }
    }

    override fun handleEffect(effect: TwoFactorSettingsContract.Effect) {
        when (effect) {
            is TwoFactorSettingsContract.Effect.Back -> {
                findNavController().popBackStack()
            }
            is TwoFactorSettingsContract.Effect.Dismiss -> {
                // Dismiss closes the whole host activity with the effect's result code, not just
                // this screen.
                val activity = requireActivity()
                activity.setResult(effect.resultCode)
                activity.finish()
            }
            is TwoFactorSettingsContract.Effect.SetResult -> {
                // Delivered to whatever listener is registered for "req_key_settings" on the
                // parent fragment manager, with the payload under "extra_result".
                parentFragmentManager.setFragmentResult(
                    "req_key_settings",
                    bundleOf("extra_result" to effect.result)
                )
            }
        }
    }
}
