/*
 * Builds SwapDetailsViewModel for a fragment, taking ExchangeApi and RWAnalytics from the Kodein
 * injector and passing the BRClipboardManager object itself.
 */
package com.pelbenia.exchange.ui.features.swap.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.zalmefen.tools.manager.BRClipboardManager
import com.pelbenia.common.ui.base.PelbeNiaViewModelFactory
import com.pelbenia.common.utils.RWAnalytics
import com.pelbenia.network.exchange.ExchangeApi

import org.kodein.di.DKodein
import org.kodein.di.erased.instance

class SwapDetailsViewModelFactory(
    fragment: Fragment,
    injector: DKodein
) : PelbeNiaViewModelFactory(fragment, injector) {

    override fun <T : ViewModel> create(
        injector: DKodein,
        modelClass: Class<T>,
        savedStateHandle: SavedStateHandle
    ): T {
        // isAssignableFrom is also true for supertypes, so a request for ViewModel itself gets
        // this class; the cast to T is unchecked.
        if (modelClass.isAssignableFrom(SwapDetailsViewModel::class.java)) {
            return SwapDetailsViewModel(
                savedStateHandle = savedStateHandle,
                exchangeApi = injector.instance<ExchangeApi>(),
                clipboardManager = BRClipboardManager,
                rwAnalytics = injector.instance<RWAnalytics>()
            ) as T
        }
        // Any class that fails the check above ends here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
