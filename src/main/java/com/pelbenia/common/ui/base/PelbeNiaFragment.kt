package com.pelbenia.common.ui.base

import android.os.Bundle
import android.widget.Toast
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty0

/**
 * MVI screen base: draws each state of [viewModel] with [render] and hands its effects to
 * [handleEffect], except the shared [PelbeNiaUiEffect]s, which are shown here the same way on
 * every screen.
 */
abstract class PelbeNiaFragment<State : PelbeNiaContract.State, Event : PelbeNiaContract.Event, Effect : PelbeNiaContract.Effect, VM : PelbeNiaViewModel<State, Event, Effect>> :
    Fragment(), PelbeNiaView<State, Effect> {

    abstract val viewModel: VM

    /**
     * The state drawn by the render before the current one; null on the first render of each new
     * view, so a rebuilt view gets every field drawn again.
     */
    var previousState: State? = null
        private set

    /**
     * The state being drawn, which the diff helpers compare against [previousState].
     */
    private var renderingState: State? = null

    /**
     * Values that [takeIfDiff] and [onChanged] saw in the last render, keyed by call order and by
     * property name; cleared with each new view for the same reason as [previousState].
     */
    private val renderedValues = mutableMapOf<Any, Any?>()
    private var takeIfDiffIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Follows every view this fragment creates, so collecting starts whether or not a
        // subclass calls super.onViewCreated, and only after onViewCreated has set up bindings.
        viewLifecycleOwnerLiveData.observe(this) { owner ->
            owner ?: return@observe
            previousState = null
            renderedValues.clear()
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch { viewModel.state.collect { renderState(it) } }
                    launch { viewModel.effect.collect { dispatchEffect(it) } }
                }
            }
        }
    }

    private fun renderState(state: State) {
        renderingState = state
        takeIfDiffIndex = 0
        render(state)
        previousState = state
    }

    @Suppress("UNCHECKED_CAST")
    private fun dispatchEffect(effect: PelbeNiaContract.Effect) {
        when (effect) {
            is PelbeNiaUiEffect.ShowInfo -> showMessage(effect.message)
            is PelbeNiaUiEffect.ShowError -> showMessage(effect.message)
            is PelbeNiaUiEffect.ShowInfoRes -> showMessage(text(effect.message, effect.args))
            is PelbeNiaUiEffect.ShowErrorRes -> showMessage(text(effect.message, effect.args))
            is PelbeNiaUiEffect.ResolveIntent -> startActivity(effect.intent)
            // Any other effect comes from this screen's own contract.
            else -> handleEffect(effect as Effect)
        }
    }

    /**
     * Without args the text is not run through format, so a literal % in it stays as it is.
     */
    private fun text(@StringRes message: Int, args: List<Any>): String =
        if (args.isEmpty()) getString(message) else getString(message, *args.toTypedArray())

    private fun showMessage(message: CharSequence) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    /**
     * Id of the destination below this one on the back stack, or null when this is the first.
     */
    fun previousScreen(): Int? = findNavController().previousBackStackEntry?.destination?.id

    /**
     * Replaces system back for as long as this fragment's view lives.
     */
    fun setOnSystemBackPressedCallback(callback: () -> Unit) {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { callback() }
    }

    /**
     * Runs [action] with the selected value when it differs from the one in [previousState].
     */
    protected fun <T> State.diff(selector: State.() -> T, action: (T) -> Unit) {
        val value = selector()
        val previous = previousState
        if (previous == null || previous.selector() != value) action(value)
    }

    /**
     * Runs [action] with the property of the state being drawn when it differs from [previous].
     */
    protected fun <T> onStateChanged(previous: State?, property: (State) -> T, action: (T) -> Unit) {
        val value = property(renderingState ?: return)
        if (previous == null || property(previous) != value) action(value)
    }

    /**
     * Runs [action] when the property differs from the value it had in the last render.
     */
    protected fun <T> State.onChanged(property: KProperty0<T>, action: (T) -> Unit) =
        runIfChanged(property.name, property.get(), action)

    /**
     * Runs [action] when this value differs from the one given at the same place in the last
     * render. The place is the call's order in [render], so these calls must not be conditional.
     */
    protected fun <T> T.takeIfDiff(action: (T) -> Unit) = runIfChanged(takeIfDiffIndex++, this, action)

    private fun <T> runIfChanged(key: Any, value: T, action: (T) -> Unit) {
        if (!renderedValues.containsKey(key) || renderedValues[key] != value) action(value)
        renderedValues[key] = value
    }
}
