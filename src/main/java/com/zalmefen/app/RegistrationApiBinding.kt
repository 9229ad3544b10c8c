/*
 * Kodein factory for RegistrationApi. It passes the captured BreadApp to
 * NetworkModule.provideRegistrationApi together with three dependencies resolved from the
 * container.
 */
package com.zalmefen.app

import com.pelbenia.network.di.NetworkModule
import com.pelbenia.network.registration.RegistrationApi
import com.pelbenia.network.registration.RegistrationService
import com.pelbenia.network.utils.PelbeNiaApiResponseMapper
import com.pelbenia.network.utils.SardineManager

import kotlin.jvm.functions.Function1

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class RegistrationApiBinding(private val app: BreadApp) :
        Function1<NoArgSimpleBindingKodein<Any>, RegistrationApi> {
    /**
     * This is the only API binding here that also needs a SardineManager, and SardineManager,
     * RegistrationService and the response mapper must all be bound before invoke runs.
     */
    override fun invoke(binding: NoArgSimpleBindingKodein<Any>): RegistrationApi =
            NetworkModule.provideRegistrationApi(
                    context = app,
                    sardineManager = binding.dkodein.Instance(ClassTypeToken(SardineManager::class.java)),
                    registrationService = binding.dkodein.Instance(ClassTypeToken(RegistrationService::class.java)),
                    responseMapper = binding.dkodein.Instance(ClassTypeToken(PelbeNiaApiResponseMapper::class.java))
            )
}
