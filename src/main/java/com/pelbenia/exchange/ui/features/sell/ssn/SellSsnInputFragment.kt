/*
 * Collects the value typed into the etSsn field and passes each user action to the view model as
 * an event. onViewCreated binds the layout and attaches the toolbar, text and confirm listeners.
 * handleEffect either finishes the activity or navigates to the sell input screen. render compares
 * each state field with previousState and updates only the widgets whose field changed. While
 * loading, the form is swapped for a loading view, and the toolbar's buttons and title change with
 * it.
 */
package com.pelbenia.exchange.ui.features.sell.ssn

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.pelbenia.common.ui.base.PelbeNiaDIFragment
import com.pelbenia.common.utils.hideKeyboard
import com.pelbenia.common.utils.showErrorState
import com.pelbenia.common.utils.textOrEmpty
import com.pelbenia.exchange.R
import com.pelbenia.exchange.databinding.FragmentSellSsnInputBinding
import org.kodein.di.DKodein

class SellSsnInputFragment : PelbeNiaDIFragment<SellSsnInputContract.State, SellSsnInputContract.Event, SellSsnInputContract.Effect, SellSsnInputViewModel>() {
    override val viewModel: SellSsnInputViewModel by viewModels()
    private lateinit var binding: FragmentSellSsnInputBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_sell_ssn_input, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSellSsnInputBinding.bind(view)

        // This changes the navigation graph's start destination to fragmentSellInput on every view
        // creation, not just the first one.
        findNavController().graph.setStartDestination(R.id.fragmentSellInput)

        binding.toolbar.setBackButtonClickListener {
            viewModel.setEvent(SellSsnInputContract.Event.BackClicked)
        }
        binding.toolbar.setDismissButtonClickListener {
            viewModel.setEvent(SellSsnInputContract.Event.DismissClicked)
        }
        binding.etSsn.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The whole current text is sent after every edit, not just the changed span, so
                // the view model always gets the full value.
                viewModel.setEvent(SellSsnInputContract.Event.SsnInputChanged(s.textOrEmpty()))
            }
        })
        binding.btnConfirm.setOnClickListener {
            binding.etSsn.hideKeyboard()
            viewModel.setEvent(SellSsnInputContract.Event.ConfirmClicked)
        }
    }

    override fun handleEffect(effect: SellSsnInputContract.Effect) {
        when (effect) {
            // Both effects close the whole activity instead of popping this fragment off the back
            // stack.
            SellSsnInputContract.Effect.Dismiss, SellSsnInputContract.Effect.GoBack -> {
                requireActivity().finish()
            }
            is SellSsnInputContract.Effect.GoToSellInput -> {
                findNavController().navigate(
                    SellSsnInputFragmentDirections.actionSellInput(effect.screenType,
                        effect.targetWithdrawalCryptoCurrency)
                )
            }
        }
    }

    override fun render(state: SellSsnInputContract.State) {
        // On the first render previous is null, so each comparison is true and every widget gets
        // set. For example, confirmButtonEnabled false != null gives true, and the button is
        // disabled.
        val previous = previousState as? SellSsnInputContract.State
        if (state.confirmButtonEnabled != previous?.confirmButtonEnabled) {
            binding.btnConfirm.isEnabled = state.confirmButtonEnabled
        }
        if (state.inputError != previous?.inputError) {
            binding.tilSsn.showErrorState(state.inputError)
        }
        if (state.loadingIndicator != previous?.loadingIndicator) {
            val loading = state.loadingIndicator

            binding.loadingView.visibility = if (loading) View.VISIBLE else View.GONE
            binding.cvForm.visibility = if (loading) View.GONE else View.VISIBLE

            // The back and dismiss buttons are shown alternately. When loading is true, only
            // dismiss is visible. When it is false, only back is visible.
            binding.toolbar.setShowBackButton(!loading)
            binding.toolbar.setShowDismissButton(loading)
            // The title comes from theme string resources and switches between the checking-data
            // text and the additional-info text.
            binding.toolbar.setTitle(if (loading)
                getString(com.zalmefen.theme.R.string.Sell_SsnInput_Title_CheckingYourData) else
                getString(com.zalmefen.theme.R.string.Sell_SsnInput_Title_AdditionalInfo))
        }
    }

    /**
     * The base fragment receives the factory built from this fragment and the DI injector.
     */
    override fun createViewModelFactory(fragment: Fragment, injector: DKodein): SellSsnInputViewModelFactory = SellSsnInputViewModelFactory(fragment, injector)
}
