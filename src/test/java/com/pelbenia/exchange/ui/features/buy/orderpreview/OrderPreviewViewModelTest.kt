/*
 * Drives OrderPreviewViewModel through a card buy against a server whose create endpoint first
 * answers 403 with an email second-factor error, then 200 with a pending payment. The test and the
 * view model share one BreadBox, so the test can read the destination address from the same btc
 * wallet. The transactions fetcher is started on an already cancelled scope. Confirm is sent
 * before and after accepting the terms, and only RequestUserAuthentication may follow. The first
 * successful authentication result ends in a 403 and TwoFactorVerification; the second ends in a
 * 200 and PaymentProcessing.
 */
package com.pelbenia.exchange.ui.features.buy.orderpreview

import androidx.lifecycle.viewModelScope
import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.utils.SingularHandler
import com.pelbenia.exchange.ExchangeTestServer
import com.pelbenia.exchange.ExchangeTestServer.Companion.waitUntil
import com.pelbenia.exchange.data.enums.LivenessCheckStatus
import com.pelbenia.exchange.data.model.AvailablePaymentMethod
import com.pelbenia.exchange.data.model.AvailablePaymentMethods
import com.pelbenia.exchange.data.usecase.CheckBiometricStatus
import com.pelbenia.exchange.domain.CreateBuyOrderUseCase
import com.pelbenia.exchange.utils.ExchangeHelper
import com.pelbenia.network.exchange.ExchangeTransactionsFetcher
import com.pelbenia.network.exchange.ExchangeTransactionsRepository
import com.pelbenia.network.exchange.model.PaymentInstrument
import com.pelbenia.network.exchange.response.QuoteResponse
import com.pelbenia.network.exchange.type.ExchangeType
import com.pelbenia.network.twofactorauth.type.TwoFactorAuthType
import com.zalmefen.breadbox.BreadBox
import com.zalmefen.platform.interfaces.AccountMetaDataProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/**
 * Confirming a card buy needs the terms and the CVV, then the PIN; the order then goes out with
 * the CVV, the card and the wallet's address. A second factor asked for by the server leads to
 * the 2FA screen, the created order to the processing screen.
 */
@RunWith(RobolectricTestRunner::class)
class OrderPreviewViewModelTest {
    /**
     * Counts create calls so the first one gets the 403 and every later one the 200.
     */
    private var creates = 0
    private val server: ExchangeTestServer = ExchangeTestServer { method, path ->
        if ("$method $path" != "POST create") return@ExchangeTestServer 404 to "{}"
        // Pre-increment makes the first call count as 1.
        if (++creates == 1) {
            // The 2FA_REQUIRED_EMAIL code is expected to come back as TwoFactorAuthType.EMAIL on
            // the TwoFactorVerification effect.
            403 to """{"result":"error","error":{"code":"2FA_REQUIRED_EMAIL","server_message":"Confirm with your email code"}}"""
        } else {
            200 to """{"payment_reference":"pay_9","redirect_url":null,"status":"pending"}"""
        }
    }
    /**
     * The id c1 is what the create body must carry as source_instrument_id, and the same instance
     * must come back in PaymentProcessing.
     */
    private val card = PaymentInstrument.Card("c1", true, "fp", 12, 2031, "visa", null, "4242", null)

    init {
        // Set in init so the btc balance exists before the BreadBox and view model are built;
        // tearDown clears it so no later test sees it.
        System.setProperty("standin.wallet.balances", "btc=0.5")
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("standin.wallet.balances")
    }

    @Test
    fun confirmNeedsTermsAndCvvThenTheOrderCarriesThemOrAsksForASecondFactor() {
        val breadBox = BreadBox()
        // The positional arguments give a BUY_CARD quote with a 2 percent card fee, a range of 20
        // to 5000, no limits, and an expiry at Long.MAX_VALUE so it is never in the past.
        val quote = QuoteResponse(
            "q1", ExchangeType.BUY_CARD, BigDecimal("0.00002"), null, null, BigDecimal("0.00003"), null, 2f, null,
            BigDecimal(20), BigDecimal(5000), emptyList(), Long.MAX_VALUE,
        )
        val viewModel = OrderPreviewViewModel(
            savedStateHandle = OrderPreviewFragmentArgs(
                fiatCurrency = "USD", cryptoCurrency = "btc", totalFiatAmountRegularAch = BigDecimal("103.50"),
                purchasedFiatAmount = BigDecimal(100), purchasedCryptoAmount = BigDecimal("0.002"), networkFee = BigDecimal("1.50"),
                networkFeeFiatCurrency = "USD", quoteResponse = quote, paymentInstrument = card,
                availablePaymentMethods = AvailablePaymentMethods(listOf(AvailablePaymentMethod.DEBIT_CARD)),
            ).toSavedStateHandle(),
            kycApi = server.kycApi,
            exchangeHelper = ExchangeHelper(
                breadBox,
                ExchangeTransactionsFetcher(server.api, ExchangeTransactionsRepository()).apply { start(CoroutineScope(Job().apply { cancel() })) },
                object : AccountMetaDataProvider { override fun enabledWallets() = flowOf(listOf("btc")) },
            ),
            exchangeApi = server.api,
            profileManager = server.profileManager,
            createBuyOrderUseCase = CreateBuyOrderUseCase(server.api),
            singularHandler = SingularHandler,
            sardineManager = server.sardineManager,
            checkBiometricStatus = CheckBiometricStatus(server.kycApi),
        )
        val effects = mutableListOf<PelbeNiaContract.Effect>()
        viewModel.viewModelScope.launch { viewModel.effect.collect { effects += it } }

        viewModel.setEvent(OrderPreviewContract.Event.CvvChanged("123"))
        // The only effect expected after the second Confirm is RequestUserAuthentication, so this
        // first Confirm, sent with the terms unaccepted, must emit nothing.
        viewModel.setEvent(OrderPreviewContract.Event.ConfirmClicked)
        viewModel.setEvent(OrderPreviewContract.Event.TermsChanged(true))
        viewModel.setEvent(OrderPreviewContract.Event.ConfirmClicked)
        waitUntil { effects.isNotEmpty() }
        // toList copies the effects so they are compared as a plain list.
        assertEquals(listOf(OrderPreviewContract.Effect.RequestUserAuthentication), effects.toList())

        viewModel.setEvent(OrderPreviewContract.Event.UserAuthenticationResult(succeeded = true))
        waitUntil { effects.size == 2 }
        val twoFactor = effects[1] as OrderPreviewContract.Effect.TwoFactorVerification
        assertEquals(TwoFactorAuthType.EMAIL, twoFactor.authType)
        // single() shows the first authentication led to exactly one create call, the one answered
        // with 403.
        val body = server.requests.single().body.readUtf8()
        // The first value of the btc wallet from the shared BreadBox gives the address the order
        // must name as its destination.
        val address = kotlinx.coroutines.runBlocking { breadBox.wallet("btc").first().target.toString() }
        // The CVV travels under nolog_cvv, next to the card id and the wallet address.
        assertTrue(body, body.contains("\"nolog_cvv\":\"123\"") && body.contains("\"source_instrument_id\":\"c1\"") && body.contains("\"destination\":\"$address\""))

        // A second successful authentication sends create again; the counter is now past 1, so the
        // server answers 200 with pay_9.
        viewModel.setEvent(OrderPreviewContract.Event.UserAuthenticationResult(succeeded = true))
        waitUntil { effects.size == 3 }
        // Every field is checked: the card from the args, pay_9 and no redirect from the server,
        // the same payment methods, not instant, and no liveness check.
        assertEquals(
            OrderPreviewContract.Effect.PaymentProcessing(
                paymentInstrument = card, paymentReference = "pay_9", redirectUrl = null,
                availablePaymentMethods = AvailablePaymentMethods(listOf(AvailablePaymentMethod.DEBIT_CARD)),
                isInstantAch = false, status = LivenessCheckStatus.NONE,
            ),
            effects[2]
        )
    }
}
