/*
 * Kodein binding that creates a PlaidResponseCodeMapper with no dependencies.
 */
package com.zalmefen.app

import com.pelbenia.exchange.utils.PlaidResponseCodeMapper
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object PlaidResponseCodeMapperProvider : (NoArgSimpleBindingKodein<Any>) -> PlaidResponseCodeMapper {
    /**
     * The container argument is ignored.
     */
    override fun invoke(noArgBinding: NoArgSimpleBindingKodein<Any>) = PlaidResponseCodeMapper()
}
