package com.pelbenia.kyc.ui.features.stateselection

import androidx.lifecycle.SavedStateHandle
import com.pelbenia.common.ui.base.PelbeNiaViewModel
import com.pelbenia.common.utils.toBundle
import com.pelbenia.kyc.ui.features.stateselection.StateSelectionContract.Effect
import com.pelbenia.kyc.ui.features.stateselection.StateSelectionContract.Event
import com.pelbenia.kyc.ui.features.stateselection.StateSelectionContract.State
import com.pelbenia.network.registration.model.CountryState

/**
 * Picks one of the states the address screen passed in; the pick goes back under the caller's
 * request key, so the picker needs no data source of its own.
 */
class StateSelectionViewModel(
    savedStateHandle: SavedStateHandle
) : PelbeNiaViewModel<State, Event, Effect>(savedStateHandle), StateSelectionEventHandler {

    private lateinit var arguments: StateSelectionFragmentArgs

    override fun parseArguments(savedStateHandle: SavedStateHandle) {
        arguments = StateSelectionFragmentArgs.fromBundle(savedStateHandle.toBundle())
    }

    override fun createInitialState(): State {
        val states = arguments.states.data.toList()
        return State(states = states, items = states)
    }

    override fun onBackClicked() {
        setEffect { Effect.Back(arguments.requestKey, null) }
    }

    override fun onSearchChanged(query: String?) {
        // Matching ignores case and looks at both the name and the code, so "ca" finds California
        // by its code as well as Carolina by its name.
        val search = query.orEmpty().trim()
        setState {
            copy(
                search = search,
                items = states.filter {
                    it.name.contains(search, ignoreCase = true) || it.code.contains(search, ignoreCase = true)
                }
            )
        }
    }

    override fun onStateSelected(state: CountryState) {
        setEffect { Effect.Back(arguments.requestKey, state) }
    }
}
