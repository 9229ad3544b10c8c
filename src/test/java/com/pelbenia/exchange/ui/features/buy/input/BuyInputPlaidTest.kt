/*
 * Runs BuyInputViewModel on the bank funding tab against a server whose payment-instrument list
 * stays empty until a public token is posted. The view model is built from real use cases over the
 * server's APIs and a btc-only enabled-wallet list. The test waits for the first Loaded state
 * before sending any event. PaymentMethodClicked must yield ConnectBankAccount with the served
 * link token. PlaidResultSuccess must post the public token, select the new bank account and show
 * the success message. PlaidResultError with an empty LinkExit must send a log request but no
 * PlaidConnectionError effect.
 */
package com.pelbenia.exchange.ui.features.buy.input

import androidx.lifecycle.viewModelScope
import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.common.utils.AppContextProvider
import com.pelbenia.common.utils.ExchangeCalculator
import com.pelbenia.exchange.ExchangeTestServer
import com.pelbenia.exchange.ExchangeTestServer.Companion.waitUntil
import com.pelbenia.exchange.data.enums.BuyScreenType
import com.pelbenia.exchange.data.usecase.GetPlaidAccountIdForRelinking
import com.pelbenia.exchange.data.usecase.GetSellBuyPreselectedWallets
import com.pelbenia.exchange.data.usecase.GetWalletEnabled
import com.pelbenia.kyc.domain.GetGarsavexSessionForKycUseCase
import com.pelbenia.network.exchange.model.PaymentInstrument
import com.plaid.link.result.LinkExit
import com.plaid.link.result.LinkInstitution
import com.plaid.link.result.LinkSuccess
import com.plaid.link.result.LinkSuccessMetadata
import com.zalmefen.platform.interfaces.AccountMetaDataProvider
import com.zalmefen.theme.R
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Funding with a bank: the first tap on the payment method fetches a Plaid link token and opens
 * Link; Link's success is posted as a public token and the new account becomes the selected one.
 * Closing Link without an error is only logged, not shown as a failed connection.
 */
@RunWith(RobolectricTestRunner::class)
class BuyInputPlaidTest {
    /**
     * Switches the served instrument list from empty to the single bank account ba1; only the
     * public-token POST sets it.
     */
    private var linked = false
    private val server: ExchangeTestServer = ExchangeTestServer { method, path ->
        when ("$method $path") {
            "GET v2/payment-instruments" -> 200 to (
                if (linked) """{"payment_instruments":[{"type":"bank_account","id":"ba1","account_name":"Checking","last4":"6789","status":"OK"}]}"""
                else """{"payment_instruments":[]}"""
                )
            "GET supported-currencies" -> 200 to """{"supported_currencies":["btc"],"ach_supported_currencies":["btc"]}"""
            "GET quote" -> 200 to """{"quote_id":"q1","type":"BUY_ACH","exchange_rate":0.00002,
                "from_fee_currency":{"fee_currency":"USD","rate":1,"deposit_rate":1},
                "to_fee_currency":{"fee_currency":"btc","rate":1,"deposit_rate":0.00002},"to_fee":0.00003,
                "buy_ach_fees":{"ach_fee_fixed_usd":0,"ach_fee_percentage":1.0},
                "minimum_value_usd":20,"maximum_value_usd":5000,"current_limits":[],"expires_at":${Long.MAX_VALUE}}"""
            "GET plaid-link-token" -> 200 to """{"link_token":"link-sandbox-1"}"""
            "POST plaid-public-token" -> {
                // The server sets this, not the test, so ba1 can only appear after the view model
                // has posted the public token and then reloaded the list.
                linked = true
                200 to "{}"
            }
            "POST plaid-log-link-error", "POST plaid-log-event" -> 200 to "{}"
            else -> 404 to "{}"
        }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun linkTokenOpensPlaidAndItsSuccessSelectsTheNewBankAccount() {
        // One GetWalletEnabled, enabling only btc, is used directly and inside
        // GetSellBuyPreselectedWallets. This matches the btc-only currencies and quote the server
        // returns.
        val getWalletEnabled = GetWalletEnabled(object : AccountMetaDataProvider {
            override fun enabledWallets() = flowOf(listOf("btc"))
        })
        val viewModel = BuyInputViewModel(
            BuyInputFragmentArgs(BuyScreenType.FUND_WITH_ACH).toSavedStateHandle(),
            server.api,
            server.profileManager,
            AppContextProvider(RuntimeEnvironment.getApplication()),
            BuyInputFragmentValidator(),
            getWalletEnabled,
            GetSellBuyPreselectedWallets(getWalletEnabled),
            ExchangeCalculator(),
            server.sardineManager,
            GetGarsavexSessionForKycUseCase(server.kycApi),
            GetPlaidAccountIdForRelinking(),
        )
        val effects = mutableListOf<PelbeNiaContract.Effect>()
        viewModel.viewModelScope.launch { viewModel.effect.collect { effects += it } }
        // getCurrentLoadedState is null until the initial loads finish, and no event is sent
        // before it is non-null.
        waitUntil { viewModel.getCurrentLoadedState() != null }

        // The instrument list is still empty here, and the expected result of this tap is a link
        // token fetch.
        viewModel.setEvent(BuyInputContract.Event.PaymentMethodClicked)
        waitUntil { effects.any { it is BuyInputContract.Effect.ConnectBankAccount } }
        // The effect must carry the token exactly as the plaid-link-token endpoint served it.
        assertEquals(BuyInputContract.Effect.ConnectBankAccount("link-sandbox-1"), effects.last())

        // Link's result is built by hand, so no Link UI runs; only the public token and metadata
        // reach the view model.
        val success = LinkSuccess("public-sandbox-1", LinkSuccessMetadata(LinkInstitution("ins_1", "Bank"), emptyList(), "session-1", "{}"))
        viewModel.setEvent(BuyInputContract.Event.PlaidResultSuccess(success))
        waitUntil { viewModel.getCurrentLoadedState()?.paymentInstrument != null }
        // The cast checks that the selected instrument is the bank account from the reloaded list,
        // not some other kind.
        assertEquals("ba1", (viewModel.getCurrentLoadedState()!!.paymentInstrument as PaymentInstrument.BankAccount).id)
        // Exactly one request may hit the public-token path, and its body must hold Link's public
        // token.
        assertTrue(server.requests.single { it.path!!.contains("plaid-public-token") }.body.readUtf8().contains("\"public_token\":\"public-sandbox-1\""))
        // The success message is awaited separately because it may arrive after the instrument is
        // selected.
        waitUntil { effects.contains(PelbeNiaUiEffect.ShowInfoRes(R.string.Buy_achSuccess)) }

        // A LinkExit built with no arguments carries no error, which is the case of the user
        // simply closing Link.
        viewModel.setEvent(BuyInputContract.Event.PlaidResultError(LinkExit()))
        waitUntil { server.requests.any { it.path!!.contains("plaid-log-link-error") } }
        // The log request is awaited first, so this check runs only after the exit event has been
        // handled.
        assertTrue(effects.none { it is BuyInputContract.Effect.PlaidConnectionError })
    }
}
