/*
 * Builds SwapInputViewModel for a fragment. create checks the requested class, then assembles the
 * view model from injector instances plus helpers it constructs itself; any other class is
 * rejected.
 */
package com.pelbenia.exchange.ui.features.swap.input

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.pelbenia.common.ui.base.PelbeNiaViewModelFactory
import com.pelbenia.common.utils.ExchangeCalculator
import com.pelbenia.exchange.data.usecase.GetCryptoBalance
import com.pelbenia.exchange.domain.CreateSwapOrderUseCase
import com.pelbenia.kyc.domain.GetGarsavexSessionForKycUseCase
import com.pelbenia.network.exchange.ExchangeTransactionsFetcher
import org.kodein.di.DKodein
import org.kodein.di.erased.instance

/**
 * The fragment and injector go straight to the base factory, and create receives its injector as a
 * parameter.
 */
class SwapInputViewModelFactory(
    fragment: Fragment,
    injector: DKodein
) : PelbeNiaViewModelFactory(fragment, injector) {

    /**
     * The validator, converter and use cases are built per view model; only shared services come
     * from the injector. The swap is always priced in USD.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(injector: DKodein, modelClass: Class<T>, savedStateHandle: SavedStateHandle): T =
        if (modelClass.isAssignableFrom(SwapInputViewModel::class.java)) {
            // The unchecked cast holds because isAssignableFrom has just accepted
            // SwapInputViewModel for T. The converter takes its rates repository and fee
            // estimators from the injector but gets a new ExchangeCalculator.
            SwapInputViewModel(
                savedStateHandle = savedStateHandle,
                exchangeApi = injector.instance(),
                profileManager = injector.instance(),
                appContextProvider = injector.instance(),
                validator = SwapInputFragmentValidator(),
                amountConverter = AmountConverter(
                    ratesRepository = injector.instance(),
                    estimateSendingFee = injector.instance(),
                    exchangeCalculator = ExchangeCalculator(),
                    estimateReceivingFee = injector.instance(),
                    fiatCurrency = "USD"
                ),
                getCryptoBalance = GetCryptoBalance(breadBox = injector.instance()),
                breadBox = injector.instance(),
                userManager = injector.instance(),
                exchangeHelper = injector.instance(),
                createSwapOrder = CreateSwapOrderUseCase(exchangeApi = injector.instance()),
                // The repository the app's fetcher fills, so pending swaps are seen.
                exchangeTransactionsRepository = injector.instance<ExchangeTransactionsFetcher>().transactionsRepository,
                getGarsavexSessionForKyc = GetGarsavexSessionForKycUseCase(kycApi = injector.instance()),
            ) as T
        } else throw IllegalArgumentException("Unknown ViewModel class")
}
