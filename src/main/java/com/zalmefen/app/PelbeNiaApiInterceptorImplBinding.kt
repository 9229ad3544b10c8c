/*
 * Wraps the captured BreadApp in a new PelbeNiaApiInterceptorImpl for a Kodein binding.
 */
package com.zalmefen.app

import com.pelbenia.exchange.data.PelbeNiaApiInterceptorImpl

import kotlin.jvm.functions.Function1

import org.kodein.di.bindings.NoArgSimpleBindingKodein

class PelbeNiaApiInterceptorImplBinding(private val app: BreadApp):
    Function1<NoArgSimpleBindingKodein<Any>, PelbeNiaApiInterceptorImpl> {
    /**
     * The return type is inferred as the concrete implementation, and the binding receiver is
     * unused.
     */
    override fun invoke(binding: NoArgSimpleBindingKodein<Any>) =
        PelbeNiaApiInterceptorImpl(
            context = app
        )
}
