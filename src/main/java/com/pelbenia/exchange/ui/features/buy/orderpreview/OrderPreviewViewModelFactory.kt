/*
 * Creates the order preview view model for a fragment, taking its APIs and helpers from the Kodein
 * injector and building its two use cases on the spot. Requests for any other class throw
 * IllegalArgumentException.
 */
package com.pelbenia.exchange.ui.features.buy.orderpreview

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.pelbenia.common.ui.base.PelbeNiaViewModelFactory
import com.pelbenia.common.utils.SingularHandler
import com.pelbenia.exchange.data.usecase.CheckBiometricStatus
import com.pelbenia.exchange.domain.CreateBuyOrderUseCase
import com.pelbenia.exchange.utils.ExchangeHelper
import com.pelbenia.network.exchange.ExchangeApi
import com.pelbenia.network.kyc.KycApi
import com.pelbenia.network.utils.ProfileManager
import com.pelbenia.network.utils.SardineManager
import org.kodein.di.DKodein
import org.kodein.di.erased.instance

class OrderPreviewViewModelFactory(
    fragment: Fragment,
    injector: DKodein
) : PelbeNiaViewModelFactory(fragment, injector) {
    override fun <T : ViewModel> create(
        injector: DKodein,
        modelClass: Class<T>,
        savedStateHandle: SavedStateHandle
    ): T {
        // isAssignableFrom passes for OrderPreviewViewModel or any of its supertypes, such as
        // ViewModel itself. That check is what lets the erased cast to T below hold.
        @Suppress("UNCHECKED_CAST")
        return if (modelClass.isAssignableFrom(OrderPreviewViewModel::class.java)) {
            // CreateBuyOrderUseCase and CheckBiometricStatus are built anew on every create call.
            // SingularHandler is passed as the object itself, not looked up from the injector.
            OrderPreviewViewModel(
                savedStateHandle = savedStateHandle,
                kycApi = injector.instance<KycApi>(),
                exchangeHelper = injector.instance<ExchangeHelper>(),
                exchangeApi = injector.instance<ExchangeApi>(),
                profileManager = injector.instance<ProfileManager>(),
                createBuyOrderUseCase = CreateBuyOrderUseCase(exchangeApi = injector.instance<ExchangeApi>()),
                singularHandler = SingularHandler,
                sardineManager = injector.instance<SardineManager>(),
                checkBiometricStatus = CheckBiometricStatus(kycApi = injector.instance<KycApi>())
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
