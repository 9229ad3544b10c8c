/*
 * Hosts the state picker: the search field, row taps and both back paths become Events for
 * StateSelectionViewModel. render hands the filtered items to the adapter. The single Back effect
 * hides the keyboard, posts the pick when there is one, and pops this screen.
 */
package com.pelbenia.kyc.ui.features.stateselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.pelbenia.common.ui.base.PelbeNiaDIFragment
import com.pelbenia.common.utils.hideKeyboard
import com.pelbenia.kyc.R
import com.pelbenia.kyc.databinding.FragmentStateSelectionBinding
import com.pelbenia.kyc.ui.features.stateselection.StateSelectionContract.Effect
import com.pelbenia.kyc.ui.features.stateselection.StateSelectionContract.Event
import com.pelbenia.kyc.ui.features.stateselection.StateSelectionContract.State
import org.kodein.di.DKodein

class StateSelectionFragment : PelbeNiaDIFragment<State, Event, Effect, StateSelectionViewModel>() {

    private lateinit var binding: FragmentStateSelectionBinding
    private lateinit var adapter: StateSelectionAdapter

    override val viewModel: StateSelectionViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_state_selection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentStateSelectionBinding.bind(view)
        // Made again with each new view, and a row tap becomes StateSelected.
        adapter = StateSelectionAdapter { viewModel.setEvent(Event.StateSelected(it)) }
        binding.rvStates.adapter = adapter
        binding.toolbar.setBackButtonClickListener { viewModel.setEvent(Event.BackClicked) }
        binding.etSearch.doAfterTextChanged { viewModel.setEvent(Event.SearchChanged(it?.toString())) }
        // System back takes the same path as the toolbar arrow, so both end in Back with no state.
        setOnSystemBackPressedCallback { viewModel.setEvent(Event.BackClicked) }
    }

    override fun render(state: State) {
        // submitList diffs the new list against the shown one, so each search change updates only
        // the rows that differ.
        state.items.takeIfDiff { adapter.submitList(it) }
    }

    override fun handleEffect(effect: Effect) {
        when (effect) {
            is Effect.Back -> {
                binding.etSearch.hideKeyboard()
                // The address screen reads the pick under "selected_state_item"; backing out
                // posts nothing, so its fields stay as they were.
                effect.state?.let { setFragmentResult(effect.requestKey, bundleOf(EXTRA_SELECTED_STATE to it)) }
                // The result is posted before the pop, so the caller has it waiting when it
                // returns to the foreground.
                findNavController().popBackStack()
            }
        }
    }

    override fun createViewModelFactory(fragment: Fragment, injector: DKodein) =
        StateSelectionViewModelFactory(fragment, injector)

    companion object {
        // The caller reads the chosen CountryState from the result bundle under this key.
        const val EXTRA_SELECTED_STATE = "selected_state_item"
    }
}
