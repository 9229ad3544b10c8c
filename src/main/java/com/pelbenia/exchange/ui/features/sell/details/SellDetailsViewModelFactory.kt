/*
 * Builds SellDetailsViewModel for the shared factory base. It pulls ExchangeApi from the Kodein
 * injector and passes the BRClipboardManager object directly. Any other requested class throws
 * IllegalArgumentException.
 */
package com.pelbenia.exchange.ui.features.sell.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.zalmefen.tools.manager.BRClipboardManager
import com.pelbenia.common.ui.base.PelbeNiaViewModelFactory
import com.pelbenia.network.exchange.ExchangeApi
import org.kodein.di.ClassTypeToken
import org.kodein.di.DKodein
import org.kodein.di.DKodeinAware

class SellDetailsViewModelFactory(
    fragment: Fragment,
    injector: DKodein
) : PelbeNiaViewModelFactory(fragment, injector) {

    override fun <T : ViewModel> create(
        injector: DKodein,
        modelClass: Class<T>,
        savedStateHandle: SavedStateHandle
    ): T = when {
        // isAssignableFrom also matches requests for a supertype such as ViewModel, and the
        // unchecked cast to T stays valid in that case.
        modelClass.isAssignableFrom(SellDetailsViewModel::class.java) -> {
            // The injector is cast to DKodeinAware to reach its dkodein. An injector that doesn't
            // implement it makes this cast throw ClassCastException.
            val dependency = (injector as DKodeinAware).dkodein
            SellDetailsViewModel(
                savedStateHandle = savedStateHandle,
                exchangeApi = dependency.Instance(ClassTypeToken(ExchangeApi::class.java)),
                clipboardManager = BRClipboardManager
            )
        }
        else -> throw IllegalArgumentException("Unknown ViewModel class")
    } as T
}
