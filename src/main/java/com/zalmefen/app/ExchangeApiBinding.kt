/*
 * Kodein factory for ExchangeApi. It hands the captured BreadApp as context to
 * NetworkModule.provideExchangeApi and resolves the other three dependencies from the container
 * when it is called.
 */
package com.zalmefen.app

import com.pelbenia.network.di.NetworkModule
import com.pelbenia.network.exchange.ExchangeApi
import com.pelbenia.network.exchange.ExchangeService
import com.pelbenia.network.utils.ProfileManager
import com.pelbenia.network.utils.PelbeNiaApiResponseMapper

import kotlin.jvm.functions.Function1

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ExchangeApiBinding(private val app: BreadApp) :
        Function1<NoArgSimpleBindingKodein<Any>, ExchangeApi> {
    /**
     * ProfileManager, ExchangeService and PelbeNiaApiResponseMapper must each be bound in the
     * container first, because dkodein.Instance looks each one up by class token only when invoke
     * runs.
     */
    override fun invoke(binding: NoArgSimpleBindingKodein<Any>): ExchangeApi =
            NetworkModule.provideExchangeApi(
                    context = app,
                    profileManager = binding.dkodein.Instance(ClassTypeToken(ProfileManager::class.java)),
                    exchangeService = binding.dkodein.Instance(ClassTypeToken(ExchangeService::class.java)),
                    responseMapper = binding.dkodein.Instance(ClassTypeToken(PelbeNiaApiResponseMapper::class.java))
            )
}
