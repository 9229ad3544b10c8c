/*
 * Builds AssetSelectionViewModel for one request key. It offers three currencies with eth as the
 * swap's source, over an AssetSelectionHandler with a fixed rates string and only btc and eth
 * enabled. After loading ends, the test checks which assets are offered and their balances. It
 * then narrows them with a search, selects the one match, and expects it back under the same key.
 */
package com.pelbenia.exchange.ui.features.common.assetselection

import androidx.lifecycle.viewModelScope
import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.exchange.ExchangeTestServer.Companion.waitUntil
import com.zalmefen.breadbox.BreadBox
import com.zalmefen.platform.interfaces.AccountMetaDataProvider
import com.zalmefen.repository.RatesRepository
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/**
 * The picker offers the caller's currencies but not the swap's source, with the enabled wallets'
 * balances in fiat, narrows them by the search text, and hands the pick back under the caller's key.
 */
@RunWith(RobolectricTestRunner::class)
class AssetSelectionViewModelTest {
    init {
        // Gives btc 0.5, eth 2 and xrp 30. It is set in init, before the handler reads balances,
        // and cleared in tearDown.
        System.setProperty("standin.wallet.balances", "btc=0.5,eth=2,xrp=30")
    }

    @After
    fun tearDown() {
        System.clearProperty("standin.wallet.balances")
    }

    @Test
    fun offersTheCallersCurrenciesWithBalancesAndReturnsThePick() {
        // req_swap_destination is the key the selection must come back under; eth is passed as the
        // source.
        val viewModel = AssetSelectionViewModel(
            AssetSelectionFragmentArgs("req_swap_destination", arrayOf("btc", "eth", "xrp"), "I want", sourceCurrency = "eth").toSavedStateHandle(),
            AssetSelectionHandler(
                breadBox = BreadBox(),
                ratesRepository = RatesRepository("btc=40000,eth=2000,xrp=0.5,usd=1"),
                // xrp's wallet is not enabled: offered, but with nothing in it.
                accountMetaDataProvider = object : AccountMetaDataProvider {
                    override fun enabledWallets() = flowOf(listOf("btc", "eth"))
                },
            ),
        )
        val effects = mutableListOf<PelbeNiaContract.Effect>()
        viewModel.viewModelScope.launch { viewModel.effect.collect { effects += it } }
        // Assets are filled only once loading has ended.
        waitUntil { !viewModel.currentState.loading }

        val assets = viewModel.currentState.assets
        // eth is missing because it is the source; the others keep the order they were passed in.
        assertEquals(listOf("btc", "xrp"), assets.map { it.currencyCode })
        // compareTo ignores scale where equals would not. The expected 20000 is 0.5 btc times the
        // btc rate of 40000.
        assertEquals(0, BigDecimal("20000").compareTo(assets[0].fiatBalance))
        // xrp has 30 in the balance property but its wallet is not enabled, so its balance comes
        // out as zero.
        assertEquals(0, BigDecimal.ZERO.compareTo(assets[1].cryptoBalance))

        // Xr in mixed case must still match xrp and nothing else.
        viewModel.setEvent(AssetSelectionContract.Event.SearchChanged("Xr"))
        waitUntil { viewModel.currentState.filteredAssets.size == 1 }
        viewModel.setEvent(AssetSelectionContract.Event.AssetSelected(viewModel.currentState.filteredAssets.single().currencyCode))
        waitUntil { effects.isNotEmpty() }
        // single() also checks that selecting emitted no other effect.
        assertEquals(AssetSelectionContract.Effect.ReturnSelection("req_swap_destination", "xrp"), effects.single())
    }
}
