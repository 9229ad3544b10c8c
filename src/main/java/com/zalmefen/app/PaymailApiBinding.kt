/*
 * Produces PaymailApi for Kodein by combining the captured BreadApp with a PaymailService and a
 * PelbeNiaApiResponseMapper looked up in the container.
 */
package com.zalmefen.app

import com.pelbenia.network.di.NetworkModule
import com.pelbenia.network.paymail.PaymailApi
import com.pelbenia.network.paymail.PaymailService
import com.pelbenia.network.utils.PelbeNiaApiResponseMapper

import kotlin.jvm.functions.Function1

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class PaymailApiBinding(private val app: BreadApp) :
        Function1<NoArgSimpleBindingKodein<Any>, PaymailApi> {
    /**
     * The container must already hold PaymailService and the mapper, and a missing binding only
     * shows up when invoke runs, not when this class is constructed.
     */
    override fun invoke(binding: NoArgSimpleBindingKodein<Any>): PaymailApi =
            NetworkModule.providePaymailApi(
                    context = app,
                    paymailService = binding.dkodein.Instance(ClassTypeToken(PaymailService::class.java)),
                    responseMapper = binding.dkodein.Instance(ClassTypeToken(PelbeNiaApiResponseMapper::class.java))
            )
}
