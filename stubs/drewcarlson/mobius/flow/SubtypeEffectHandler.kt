/*
 * Stand-in for drewcarlson's mobius-coroutines (package drewcarlson.mobius.flow), which no registry
 * here serves: the flow effect-handler builder the shell screens import - subtypeEffectHandler with
 * addFunction / addConsumer / addTransformer, and flowTransformer - over kotlinx coroutines Flow.
 */
package drewcarlson.mobius.flow

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** Turns a stream of effects into a stream of events. */
typealias FlowTransformer<I, O> = (Flow<I>) -> Flow<O>

/** Lets a transformer be written as a lambda with its input and output types named. */
fun <I, O> flowTransformer(transformer: (Flow<I>) -> Flow<O>): FlowTransformer<I, O> = transformer

/**
 * Builds one effect handler out of handlers for the subtypes of [F]; each effect goes to every
 * handler registered for a type it is an instance of. Effects no handler is registered for are
 * dropped: screens leave some effects (navigation, view effects) to the controller.
 */
fun <F : Any, E> subtypeEffectHandler(
    block: SubtypeEffectHandlerBuilder<F, E>.() -> Unit
): FlowTransformer<F, E> = SubtypeEffectHandlerBuilder<F, E>().apply(block).build()

class SubtypeEffectHandlerBuilder<F : Any, E> {

    @PublishedApi
    internal val handlers = mutableListOf<Pair<Class<*>, FlowTransformer<F, E>>>()

    /** One event for each effect of type [G]; effects are handled one after another. */
    inline fun <reified G : F> addFunction(noinline function: suspend (G) -> E) {
        addTransformer<G> { effects -> effects.map(function) }
    }

    /** Runs [consumer] for each effect of type [G] and answers with no event. */
    inline fun <reified G : F> addConsumer(noinline consumer: suspend (G) -> Unit) {
        addTransformer<G> { effects ->
            flow<E> {
                effects.collect { consumer(it) }
            }
        }
    }

    /** Hands the stream of effects of type [G] to [transformer], which decides what it emits. */
    inline fun <reified G : F> addTransformer(noinline transformer: FlowTransformer<G, E>) {
        @Suppress("UNCHECKED_CAST")
        handlers += G::class.java to (transformer as FlowTransformer<F, E>)
    }

    /**
     * Each handler reads its own channel, so a slow or long-running one (for example a
     * transformer that watches a profile stream) never holds back the others. With no handlers
     * the effects are still read, so whoever feeds them is never held up.
     */
    fun build(): FlowTransformer<F, E> {
        val registered = handlers.toList()
        return { effects ->
            channelFlow {
                val routes = registered.map { (type, transformer) ->
                    val channel = Channel<F>(Channel.UNLIMITED)
                    launch { transformer(channel.consumeAsFlow()).collect { send(it) } }
                    type to channel
                }
                try {
                    effects.collect { effect ->
                        routes.forEach { (type, channel) ->
                            if (type.isInstance(effect)) channel.send(effect)
                        }
                    }
                } finally {
                    routes.forEach { (_, channel) -> channel.close() }
                }
            }
        }
    }
}
