package com.zalmefen.app

import com.pelbenia.network.PelbeNiaApiInterceptor
import com.pelbenia.network.PelbeNiaOkHttpClientProvider

import kotlin.jvm.functions.Function1

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds the client provider around whichever PelbeNiaApiInterceptor the container resolves when
 * this factory is invoked.
 */
object PelbeNiaOkHttpClientProviderBinding :
    Function1<NoArgSimpleBindingKodein<Any>, PelbeNiaOkHttpClientProvider> {
    override operator fun invoke(binding: NoArgSimpleBindingKodein<Any>):
        PelbeNiaOkHttpClientProvider =
        PelbeNiaOkHttpClientProvider(
            interceptor = binding.dkodein.Instance(ClassTypeToken(PelbeNiaApiInterceptor::class.java))
        )
}
