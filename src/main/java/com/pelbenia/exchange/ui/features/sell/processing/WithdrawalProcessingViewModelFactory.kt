/*
 * Creates WithdrawalProcessingViewModel for a fragment, passing it the saved state handle and an
 * ExchangeApi taken from the Kodein injector, and refuses any other requested class.
 */
package com.pelbenia.exchange.ui.features.sell.processing

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.pelbenia.common.ui.base.PelbeNiaViewModelFactory
import com.pelbenia.network.exchange.ExchangeApi
import org.kodein.di.DKodein
import org.kodein.di.erased.instance

class WithdrawalProcessingViewModelFactory(
    fragment: Fragment,
    injector: DKodein,
) : PelbeNiaViewModelFactory(
    fragment = fragment,
    injector = injector
) {
    /**
     * isAssignableFrom accepts the view model class itself or any of its supertypes, such as
     * ViewModel. The cast to T is unchecked because T is erased at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        injector: DKodein,
        modelClass: Class<T>,
        savedStateHandle: SavedStateHandle
    ): T {
        return if (modelClass.isAssignableFrom(WithdrawalProcessingViewModel::class.java)) {
            WithdrawalProcessingViewModel(
                savedStateHandle = savedStateHandle,
                exchangeApi = injector.instance<ExchangeApi>()
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
