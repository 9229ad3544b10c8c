/*
 * Creates the withdrawal preview view model for the base factory. Most constructor arguments come
 * from the Kodein injector. SingularHandler is passed directly as an object, and the two use cases
 * are built here around injected values.
 */
package com.pelbenia.exchange.ui.features.sell.preview

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.pelbenia.common.ui.base.PelbeNiaViewModelFactory
import com.pelbenia.common.utils.SingularHandler
import com.pelbenia.exchange.data.usecase.CheckBiometricStatus
import com.pelbenia.exchange.domain.CreateSellOrderUseCase
import org.kodein.di.DKodein
import org.kodein.di.erased.instance

class WithdrawalPreviewViewModelFactory(fragment: Fragment, injector: DKodein) :
    PelbeNiaViewModelFactory(fragment, injector) {

    override fun <T : ViewModel> create(
        injector: DKodein,
        modelClass: Class<T>,
        savedStateHandle: SavedStateHandle
    ): T {
        // isAssignableFrom also accepts a supertype of WithdrawalPreviewViewModel, so a request
        // for such a class still receives this view model, and that keeps the unchecked cast to T
        // valid.
        if (modelClass.isAssignableFrom(WithdrawalPreviewViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return WithdrawalPreviewViewModel(
                savedStateHandle = savedStateHandle,
                kycApi = injector.instance(),
                exchangeApi = injector.instance(),
                profileManager = injector.instance(),
                SingularHandler,
                CreateSellOrderUseCase(injector.instance()),
                exchangeDeposit = injector.instance(),
                CheckBiometricStatus(injector.instance()),
                sardineManager = injector.instance()
            ) as T
        } else {
            // Any other class is rejected, so this factory serves only this one view model.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
