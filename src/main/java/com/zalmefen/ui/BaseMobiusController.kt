package com.zalmefen.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bluelinelabs.conductor.Controller
import com.spotify.mobius.First
import com.spotify.mobius.Init
import com.spotify.mobius.Update
import com.spotify.mobius.functions.Consumer
import com.zalmefen.ui.navigation.NavigationEffect
import com.zalmefen.ui.navigation.RouterNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import kotlin.properties.ReadOnlyProperty

/**
 * A Conductor controller that runs a Mobius loop while its view is attached: events go through
 * [update], effects go to [flowEffectHandler], to the navigator ([NavigationEffect]) or to
 * [handleViewEffect] ([ViewEffect]), and every new model is rendered. The model survives detach,
 * so a screen coming back shows where it was; events sent while detached wait for the next attach.
 */
@Suppress("TooManyFunctions")
abstract class BaseMobiusController<M : Any, E : Any, F : Any>(
    args: Bundle? = null
) : Controller(args), KodeinAware {

    /** The app's container; controllers only exist inside an activity of [com.zalmefen.app.BreadApp]. */
    override val kodein: Kodein
        get() = (requireNotNull(applicationContext) as KodeinAware).kodein

    abstract val defaultModel: M
    abstract val update: Update<M, E, F>
    abstract val flowEffectHandler: (Flow<F>) -> Flow<E>

    /** Starts the loop from the kept model; screens with start-up loads override it. */
    open val init: Init<M, F> = Init { First.first(it) }

    /** The last model the loop produced, or null before the first start. */
    var currentModel: M? = null
        private set

    /** The model rendered before the one being rendered now; null on a fresh view. */
    var previousModel: M? = null
        private set

    private val events = Channel<E>(Channel.UNLIMITED)

    val eventConsumer: Consumer<E> = Consumer { events.trySend(it) }

    private var loopScope: CoroutineScope? = null
    private var bindingFactory: ((LayoutInflater, ViewGroup?, Boolean) -> ViewBinding)? = null
    private var currentBinding: ViewBinding? = null

    private val navigator by lazy { RouterNavigator(this) }

    /** Reads a value the constructor put into the args bundle. */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    protected fun <T> arg(key: String): T = args.get(key) as T

    fun requireContext(): Context = requireNotNull(activity)

    /**
     * The binding is inflated with the view, so it may only be read between onCreateView and
     * onDestroyView.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun <B : ViewBinding> viewBinding(
        inflate: (LayoutInflater, ViewGroup?, Boolean) -> B
    ): ReadOnlyProperty<Any, B> {
        bindingFactory = inflate
        return ReadOnlyProperty { _, _ -> requireNotNull(currentBinding) as B }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedViewState: Bundle?
    ): View {
        val binding = requireNotNull(bindingFactory) { "no viewBinding in ${javaClass.name}" }
            .invoke(inflater, container, false)
        currentBinding = binding
        previousModel = null
        onCreateView(binding.root)
        return binding.root
    }

    /** Set-up that needs the view once, before the loop starts. */
    open fun onCreateView(view: View) = Unit

    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
        currentBinding = null
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        startLoop()
    }

    override fun onDetach(view: View) {
        loopScope?.cancel()
        loopScope = null
        super.onDetach(view)
    }

    /** Where the view's own events come from; the model stream lets views react to it too. */
    open fun bindView(modelFlow: Flow<M>): Flow<E> = emptyFlow()

    open fun M.render() = Unit

    open fun handleViewEffect(effect: ViewEffect) = Unit

    private fun startLoop() {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        loopScope = scope
        val first = init.init(currentModel ?: defaultModel)
        val models = MutableStateFlow(first.model())
        val effects = Channel<F>(Channel.UNLIMITED)
        setModel(first.model())

        scope.launch {
            flowEffectHandler(effects.consumeAsFlow()).collect { events.send(it) }
        }
        scope.launch {
            bindView(models).collect { events.send(it) }
        }
        scope.launch {
            first.effects().forEach { dispatch(it, effects) }
            for (event in events) {
                val next = update.update(requireNotNull(currentModel), event)
                if (next.hasModel()) {
                    setModel(next.modelUnsafe())
                    models.value = next.modelUnsafe()
                }
                next.effects().forEach { dispatch(it, effects) }
            }
        }
    }

    private fun setModel(model: M) {
        currentModel = model
        if (currentBinding != null) {
            model.render()
            previousModel = model
        }
    }

    private suspend fun dispatch(effect: F, effects: Channel<F>) {
        when (effect) {
            is NavigationEffect -> navigator.navigateTo(effect.navigationTarget)
            // One that comes after the view is gone (e.g. behind a navigation of the same update) has nothing to act on.
            is ViewEffect -> if (currentBinding != null) handleViewEffect(effect)
        }
        effects.send(effect)
    }
}
