/*
 * Checks SellSsnInputViewModel's input rule and its routing after a successful SSN call. kycApi
 * runs against a MockWebServer through clientFor, and profile builds a Profile in which only
 * SELL_ACH access varies. viewModel wires these with a FixedProfileManager and a SardineManager
 * whose coroutine scope's job is cancelled before use. The test checks which inputs enable
 * confirm, which sell screen a success leads to for each profile, and what a 400 reply does.
 */
package com.pelbenia.exchange.ui.features.sell

import androidx.lifecycle.SavedStateHandle
import com.pelbenia.exchange.data.enums.SellScreenType
import com.pelbenia.exchange.ui.features.sell.ssn.SellSsnInputContract
import com.pelbenia.exchange.ui.features.sell.ssn.SellSsnInputViewModel
import com.pelbenia.network.di.NetworkModule
import com.pelbenia.network.kyc.KycService
import com.pelbenia.network.registration.model.Profile
import com.pelbenia.network.utils.PelbeNiaApiResponseMapper
import com.pelbenia.network.utils.SardineManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class SellSsnInputViewModelTest {
    /**
     * No dispatcher is set, so each request takes the next enqueued response.
     */
    private val server = MockWebServer().apply { start() }
    private val context = RuntimeEnvironment.getApplication()
    private val moshi = NetworkModule.provideMoshi()
    private val kycApi = NetworkModule.provideKycApi(
        context,
        Retrofit.Builder().baseUrl(server.url("/")).client(clientFor(server))
            .addConverterFactory(NetworkModule.provideMoshiConverterFactory(moshi)).build()
            .create(KycService::class.java),
        PelbeNiaApiResponseMapper(moshi),
    )

    @After
    fun tearDown() = server.shutdown()

    private fun profile(sellAch: Boolean): Profile = requireNotNull(
        moshi.adapter(Profile::class.java).fromJson(
            """{"email":"a@b.example","kyc_status":"KYC_WITH_SSN","access_rights":{
               "BUY_ACH":{"has_access":true},"BUY_CARD":{"has_access":true},"SELL_CARD":{"has_access":true},
               "SELL_ACH":{"has_access":$sellAch},"SWAP":{"has_access":true}}}"""
        )
    )

    /**
     * The saved-state currency, btc, is what GoToSellInput carries; a scope built on a cancelled
     * Job does not run coroutines launched in it.
     */
    private fun viewModel(sellAch: Boolean) = SellSsnInputViewModel(
        SavedStateHandle(mapOf("targetWithdrawalCryptoCurrency" to "btc")),
        kycApi,
        FixedProfileManager(profile(sellAch)),
        SardineManager(kycApi, context, CoroutineScope(Job().apply { cancel() })),
    )

    @Test
    fun acceptsNineOrFourDigitsAndRoutesBySellRights() {
        val vm = viewModel(sellAch = true)
        // Five digits keep confirm disabled.
        vm.onSsnInputChanged("12345")
        assertFalse(vm.currentState.confirmButtonEnabled)
        // Four digits are accepted.
        vm.onSsnInputChanged("1234")
        assertTrue(vm.currentState.confirmButtonEnabled)
        // Nine digits with dashes are rejected, so the input must be digits only.
        vm.onSsnInputChanged("123-45-6789")
        assertFalse(vm.currentState.confirmButtonEnabled)

        // The screen type comes from the profile held before the call, not from the answer.
        for ((sellAch, screenType) in listOf(true to SellScreenType.WITHDRAW_ACH, false to SellScreenType.WITHDRAW_CARD)) {
            // The reply profile has no access_rights, so routing can only come from the profile
            // held before the call.
            server.enqueue(MockResponse().setBody("""{"email":"a@b.example","kyc_status":"KYC_WITH_SSN"}"""))
            val ssnVm = viewModel(sellAch)
            ssnVm.onSsnInputChanged("123456789")
            ssnVm.onConfirmClicked()
            assertEquals(SellSsnInputContract.Effect.GoToSellInput("btc", screenType), ssnVm.awaitEffect())
            // One PUT per loop pass, to the kyc ssn path, whose body holds the digits entered.
            val request = server.takeRequest()
            assertEquals("PUT" to "/blocksatoshi/one/v3/kyc/ssn", request.method to request.path)
            assertTrue(request.body.readUtf8().contains("123456789"))
        }

        // A 400 reply whose error carries server_message "Invalid SSN".
        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"result":"error","error":{"code":"1010","server_message":"Invalid SSN"}}"""))
        vm.onSsnInputChanged("123456789")
        vm.onConfirmClicked()
        assertEquals("Invalid SSN", (vm.awaitEffect() as com.pelbenia.common.ui.base.PelbeNiaUiEffect.ShowError).message)
        // Besides the error effect, the failed call marks the input as in error.
        assertTrue(vm.currentState.inputError)
    }
}
