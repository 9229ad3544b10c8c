package com.zalmefen.app

import com.pelbenia.network.di.NetworkModule
import com.pelbenia.network.twofactorauth.TwoFactorAuthApi
import com.pelbenia.network.twofactorauth.TwoFactorAuthService
import com.pelbenia.network.utils.PelbeNiaApiResponseMapper

import kotlin.jvm.functions.Function1

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * The argument is named pelbeNiaTwoFactorAuthService rather than service as in the sibling API
 * factories, so a copied binding needs that name changed.
 */
class TwoFactorAuthApiBinding(private val app: BreadApp) :
    Function1<NoArgSimpleBindingKodein<Any>, TwoFactorAuthApi> {
    override fun invoke(binding: NoArgSimpleBindingKodein<Any>): TwoFactorAuthApi =
        NetworkModule.provideTwoFactorAuthApi(
            context = app,
            twoFactorAuthService = binding.dkodein.Instance(ClassTypeToken(TwoFactorAuthService::class.java)),
            responseMapper = binding.dkodein.Instance(ClassTypeToken(PelbeNiaApiResponseMapper::class.java))
        )
}
