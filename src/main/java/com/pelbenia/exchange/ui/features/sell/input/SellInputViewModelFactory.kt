package com.pelbenia.exchange.ui.features.sell.input

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.pelbenia.common.ui.base.PelbeNiaViewModelFactory
import com.pelbenia.exchange.data.usecase.GetPlaidAccountIdForRelinking
import com.pelbenia.kyc.domain.GetGarsavexSessionForKycUseCase

import org.kodein.di.DKodein
import org.kodein.di.erased.instance

class SellInputViewModelFactory(
    fragment: Fragment,
    injector: DKodein
) : PelbeNiaViewModelFactory(fragment, injector) {

    /**
     * Builds only SellInputViewModel; any other requested class throws IllegalArgumentException.
     */
    override fun <T : ViewModel> create(injector: DKodein, modelClass: Class<T>, savedStateHandle: SavedStateHandle): T =
        if (modelClass.isAssignableFrom(SellInputViewModel::class.java)) {
            // The validator and the Plaid relinking use case are created fresh for each ViewModel
            // rather than injected. The Garsavex use case is also created here, but gets its kycApi
            // from the injector. The unchecked cast to T holds because of the isAssignableFrom
            // check above.
            SellInputViewModel(
                stateSavedStateHandle = savedStateHandle,
                exchangeApi = injector.instance(),
                profileManager = injector.instance(),
                appContextProvider = injector.instance(),
                validator = SellInputFragmentValidator(),
                getCryptoBalance = injector.instance(),
                getWalletEnabled = injector.instance(),
                getPreselectedWallets = injector.instance(),
                getPlaidAccountIdForRelinking = GetPlaidAccountIdForRelinking(),
                getGarsavexSessionForKyc = GetGarsavexSessionForKycUseCase(kycApi = injector.instance()),
            ) as T
        } else throw IllegalArgumentException("Unknown ViewModel class")
}
