/*
 * Supplies KycApi to Kodein by passing the captured BreadApp, plus a container-resolved KycService
 * and response mapper, into NetworkModule.provideKycApi.
 */
package com.zalmefen.app

import com.pelbenia.network.di.NetworkModule
import com.pelbenia.network.kyc.KycApi
import com.pelbenia.network.kyc.KycService
import com.pelbenia.network.utils.PelbeNiaApiResponseMapper

import kotlin.jvm.functions.Function1

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class KycApiBinding(private val app: BreadApp) :
        Function1<NoArgSimpleBindingKodein<Any>, KycApi> {
    /**
     * Unlike the exchange API factory, it requests no ProfileManager, so only the service and the
     * mapper must be bound beforehand.
     */
    override fun invoke(binding: NoArgSimpleBindingKodein<Any>): KycApi =
            NetworkModule.provideKycApi(
                    context = app,
                    kycService = binding.dkodein.Instance(ClassTypeToken(KycService::class.java)),
                    responseMapper = binding.dkodein.Instance(ClassTypeToken(PelbeNiaApiResponseMapper::class.java))
            )
}
