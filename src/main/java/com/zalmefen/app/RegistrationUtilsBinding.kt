/*
 * Builds RegistrationUtils around the BrdUserManager resolved from the Kodein container when the
 * factory is invoked.
 */
package com.zalmefen.app

import com.zalmefen.tools.security.BrdUserManager
import com.pelbenia.registration.utils.RegistrationUtils

import kotlin.jvm.functions.Function1

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object RegistrationUtilsBinding :
    Function1<NoArgSimpleBindingKodein<Any>, RegistrationUtils> {
    /**
     * It needs no application context, so the binding is a stateless object.
     */
    override fun invoke(binding: NoArgSimpleBindingKodein<Any>): RegistrationUtils =
        RegistrationUtils(
            brdUserManager = binding.dkodein.Instance(ClassTypeToken(BrdUserManager::class.java))
        )
}
