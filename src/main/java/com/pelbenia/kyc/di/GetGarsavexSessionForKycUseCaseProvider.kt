package com.pelbenia.kyc.di

import com.pelbenia.kyc.domain.GetGarsavexSessionForKycUseCase
import com.pelbenia.network.kyc.KycApi
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Binding for the KYC session use case that the limits and status screens (and home) resolve from
 * the container; it needs an untagged KycApi binding.
 */
object GetGarsavexSessionForKycUseCaseProvider : (NoArgSimpleBindingKodein<Any>) -> GetGarsavexSessionForKycUseCase {
    override fun invoke(noArgBinding: NoArgSimpleBindingKodein<Any>): GetGarsavexSessionForKycUseCase =
        GetGarsavexSessionForKycUseCase(
            noArgBinding.dkodein.Instance(type = ClassTypeToken(KycApi::class.java), tag = null)
        )
}
