/*
 * Creates BuyInputViewModel for the shared factory base. Most dependencies come from the Kodein
 * injector, while the validator and the Plaid relinking use case are created directly.
 */
package com.pelbenia.exchange.ui.features.buy.input

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.pelbenia.common.ui.base.PelbeNiaViewModelFactory
import com.pelbenia.exchange.data.usecase.GetPlaidAccountIdForRelinking
import org.kodein.di.DKodein
import org.kodein.di.erased.instance

class BuyInputViewModelFactory(
    fragment: Fragment,
    injector: DKodein
) : PelbeNiaViewModelFactory(fragment, injector) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(injector: DKodein, modelClass: Class<T>, savedStateHandle: SavedStateHandle): T {
        if (modelClass.isAssignableFrom(BuyInputViewModel::class.java)) {
            // Arguments are positional, and each injector.instance() resolves by the parameter
            // type at its slot, so reordering the constructor means reordering this list too.
            return BuyInputViewModel(
                savedStateHandle,
                injector.instance(),
                injector.instance(),
                injector.instance(),
                BuyInputFragmentValidator(),
                injector.instance(),
                injector.instance(),
                injector.instance(),
                injector.instance(),
                injector.instance(),
                GetPlaidAccountIdForRelinking(),
            ) as T
        } else {
            // Any other requested class fails at once rather than returning a wrong type.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
