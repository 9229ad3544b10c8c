/*
 * Builds PaymentProcessingViewModel twice over one test server, once for a bank payment and once
 * for a card payment, and waits for each to reach its final state. The payment-status answer
 * depends on the reference in the last request path. pay_ach fails with response code R01, and any
 * other reference succeeds. The exchanges list holds two card buys and a swap. The failed bank
 * payment must show the insufficient-funds message and allow another method. The settled card
 * payment must lead to the newest card buy.
 */
package com.pelbenia.exchange.ui.features.buy.processing

import com.pelbenia.exchange.ExchangeTestServer
import com.pelbenia.exchange.ExchangeTestServer.Companion.waitUntil
import com.pelbenia.exchange.data.enums.LivenessCheckStatus
import com.pelbenia.exchange.data.model.AvailablePaymentMethod
import com.pelbenia.exchange.data.model.AvailablePaymentMethods
import com.pelbenia.exchange.utils.PlaidResponseCodeMapper
import com.pelbenia.network.exchange.ExchangeTransactionsFetcher
import com.pelbenia.network.exchange.ExchangeTransactionsRepository
import com.pelbenia.network.exchange.model.PaymentInstrument
import com.pelbenia.network.exchange.type.PaymentInstrumentStatus
import com.zalmefen.theme.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The result screen follows the payment: a bank payment returned for lack of funds says so,
 * and a settled card payment leads to the order it paid for.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentProcessingViewModelTest {
    private val bank = PaymentInstrument.BankAccount("ba1", "Checking", "6789", PaymentInstrumentStatus.OK)
    private val card = PaymentInstrument.Card("c1", true, "fp", 12, 2031, "visa", null, "4242", null)
    /**
     * Only the path is matched; the method is ignored.
     */
    private val server: ExchangeTestServer = ExchangeTestServer { _, path ->
        when (path) {
            "payment-status" -> 200 to (
                if (requestedReference() == "pay_ach") """{"payment_reference":"pay_ach","status":"failed","response_code":"R01"}"""
                else """{"payment_reference":"pay_card","status":"succeeded","response_code":"10000"}"""
                )
            "v2/exchanges" -> 200 to """{"exchanges":[${order("ex_old", "BUY_CARD", 1000)},${order("ex_swap", "SWAP", 3000)},${order("ex_new", "BUY_CARD", 2000)}]}"""
            else -> 404 to "{}"
        }
    }

    /**
     * The reference is taken from the latest recorded request. If the path has no reference=,
     * substringAfter returns the whole path, which never equals pay_ach and so gets the card
     * answer.
     */
    private fun requestedReference(): String = server.requests.last().path!!.substringAfter("reference=")

    /**
     * Orders differ only in id, type and timestamp, so the chosen order shows how those three
     * decide.
     */
    private fun order(id: String, type: String, time: Long) =
        """{"order_id":"$id","status":"PENDING","status_details":"","source":{"currency":"usd","currency_amount":100},"timestamp":$time,"type":"$type"}"""

    @After
    fun tearDown() = server.stop()

    /**
     * Both view models offer the bank account and the debit card, so another method is always
     * available to them.
     */
    private fun viewModel(reference: String, instrument: PaymentInstrument) = PaymentProcessingViewModel(
        PaymentProcessingFragmentArgs(
            paymentReference = reference,
            paymentInstrument = instrument,
            redirectUrl = null,
            availablePaymentMethods = AvailablePaymentMethods(listOf(AvailablePaymentMethod.BANK_ACCOUNT, AvailablePaymentMethod.DEBIT_CARD)),
            isInstantAch = false,
            livenessCheckStatus = LivenessCheckStatus.NONE,
        ).toSavedStateHandle(),
        server.api,
        // Started on a finished scope: the history is not polled in this test.
        ExchangeTransactionsFetcher(server.api, ExchangeTransactionsRepository()).apply { start(CoroutineScope(Job().apply { cancel() })) },
        PlaidResponseCodeMapper(),
        server.profileManager,
    )

    @Test
    fun aReturnedBankPaymentTellsWhyAndACardPaymentLeadsToItsOrder() {
        val ach = viewModel("pay_ach", bank)
        // The state reaches Failed only after the status request is answered, so the test waits
        // for it.
        waitUntil { ach.currentState is PaymentProcessingContract.State.Failed }
        val failed = ach.currentState as PaymentProcessingContract.State.Failed
        // R01 from the server must come out of PlaidResponseCodeMapper as the insufficient-funds
        // string.
        assertEquals(R.string.ErrorMessages_Ach_InsufficientFunds, failed.description)
        assertEquals(true, failed.canTryDifferentMethod)

        val paid = viewModel("pay_card", card)
        waitUntil { paid.currentState is PaymentProcessingContract.State.Completed }
        // ex_swap is the newest at 3000 but is a SWAP, and ex_old at 1000 is older, so ex_new at
        // 2000 is the newest BUY_CARD order.
        assertEquals("ex_new", (paid.currentState as PaymentProcessingContract.State.Completed).exchangeId)
    }
}
