/*
 * Shows the account-disabled screen, inflates its layout and turns the two button taps into
 * contract events for the view model. The view model is obtained through viewModels() and built by
 * the factory that createViewModelFactory makes from the fragment and the DI injector. Effects
 * come back through handleEffect, where Dismiss sets the activity result and finishes the host
 * activity. State has no fields, so render has nothing to draw.
 */
package com.pelbenia.registration.ui.features.accountdisabled

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.pelbenia.common.ui.base.PelbeNiaDIFragment
import com.pelbenia.common.utils.underline
import com.pelbenia.registration.R
import com.pelbenia.registration.databinding.FragmentAccountDisabledBinding
import org.kodein.di.DKodein

class AccountDisabledFragment :
    PelbeNiaDIFragment<
        AccountDisabledContract.State,
        AccountDisabledContract.Event,
        AccountDisabledContract.Effect,
        AccountDisabledViewModel
        >() {
    override val viewModel: AccountDisabledViewModel by viewModels()
    private lateinit var binding: FragmentAccountDisabledBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_account_disabled, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds to the view already inflated in onCreateView; binding is lateinit, so it throws if
        // used before this line runs.
        binding = FragmentAccountDisabledBinding.bind(view)

        binding.btnBackHome.setOnClickListener { viewModel.setEvent(AccountDisabledContract.Event.BackToHomeClicked) }

        binding.btnContactSupport.apply {
            underline()

            setOnClickListener {
                viewModel.setEvent(AccountDisabledContract.Event.ContactSupportClicked)
            }
        }

        // Gives an empty block as the system back-press callback, so this screen runs no code of
        // its own on back.
        setOnSystemBackPressedCallback {}
    }

    override fun render(state: AccountDisabledContract.State) {}

    override fun handleEffect(effect: AccountDisabledContract.Effect) {
        when (effect) {
            is AccountDisabledContract.Effect.Dismiss -> {
                requireActivity().apply {
                    // The result is set before finish so the closing activity reports it; with the
                    // default Dismiss it is 0.
                    setResult(effect.resultCode)
                    finish()
                }
            }
        }
    }

    override fun createViewModelFactory(
        fragment: Fragment,
        injector: DKodein
    ): AccountDisabledViewModelFactory =
        AccountDisabledViewModelFactory(fragment, injector)
}
