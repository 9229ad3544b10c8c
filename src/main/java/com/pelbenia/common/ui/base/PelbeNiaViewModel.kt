/*
 * Base ViewModel for a state, event and effect pattern. Events passed to setEvent are emitted on a
 * shared flow, and a collector started at construction hands each one to handleEvent. State is
 * held in a StateFlow and changed through reducer lambdas. Effects are one-shot values queued on a
 * channel. The callApi helpers run a suspend action on the IO dispatcher between a start reducer
 * and an end reducer.
 */
package com.pelbenia.common.ui.base

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

abstract class PelbeNiaViewModel<State : PelbeNiaContract.State,
        Event : PelbeNiaContract.Event,
        Effect : PelbeNiaContract.Effect>(private val savedStateHandle: SavedStateHandle? = null) :
    ViewModel(), PelbeNiaEventHandler<Event> {

    /**
     * parseArguments runs before createInitialState and its result is discarded, so a subclass can
     * store saved-state values in fields that createInitialState then reads.
     */
    private val initialState: State by lazy {
        savedStateHandle?.let { parseArguments(it) }
        createInitialState()
    }

    /**
     * With no replay and no buffer, an event emitted while no collector is active is not kept.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    private val _state = MutableStateFlow(initialState)
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * A rendezvous channel makes send suspend until a collector receives the effect. receiveAsFlow
     * hands each effect to a single collector.
     */
    private val _effect = Channel<PelbeNiaContract.Effect>()
    val effect: Flow<PelbeNiaContract.Effect> = _effect.receiveAsFlow()

    val currentState get() = state.value

    init {
        subscribeEvents()
    }

    fun setEvent(event: Event) {
        viewModelScope.launch { _event.emit(event) }
    }

    /**
     * The builder runs at once on the caller's thread. Only the send is deferred to a coroutine.
     */
    fun setEffect(builder: () -> PelbeNiaContract.Effect) {
        val effectValue = builder()
        viewModelScope.launch { _effect.send(effectValue) }
    }

    fun setEffects(builder: () -> List<PelbeNiaContract.Effect>) {
        // Each effect in the list gets its own launched send.
        builder().forEach { setEffect { it } }
    }

    /**
     * update can rerun the reducer when the state changes concurrently, so reduce should not have
     * side effects.
     */
    fun setState(reduce: State.() -> State) {
        _state.update { it.reduce() }
    }

    abstract fun createInitialState(): State

    protected open fun parseArguments(savedStateHandle: SavedStateHandle) {
    }

    protected fun <T> callApi(
        startState: State.() -> State = { currentState },
        endState: State.() -> State = { currentState },
        action: suspend () -> T,
        callback: (model: T) -> Unit  = {}
    ) {
        // Both state reducers and the callback run on the IO dispatcher. If action throws,
        // endState still runs and callback is skipped.
        viewModelScope.launch(Dispatchers.IO) {
            setState(startState)
            val response = try {
                action()
            } catch (e: Exception) {
                // Cancellation is rethrown so that the coroutine stops with its scope, instead of
                // running endState as though the call had failed.
                if (e is CancellationException) throw e
                setState(endState)
                return@launch
            }
            setState(endState)

            callback(response)
        }
    }

    /**
     * Works like callApi, but the action returns a Pair that is split into the two callback
     * arguments. Both reducers must be supplied.
     */
    protected fun <T, D> callApi2(
        startState: State.() -> State,
        endState: State.() -> State,
        action: suspend () -> Pair<T, D>,
        callback: (model1: T, model2: D) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            setState(startState)
            val response = try {
                action()
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                setState(endState)
                return@launch
            }
            setState(endState)

            callback(response.first, response.second)
        }
    }

    private fun subscribeEvents() {
        // Collect handles one event at a time, so handleEvent calls run in emission order.
        viewModelScope.launch {
            event.collect {
                handleEvent(it)
            }
        }
    }
}
