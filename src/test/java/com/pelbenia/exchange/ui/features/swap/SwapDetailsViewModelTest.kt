/*
 * Tests the swap details and processing view models against a MockWebServer behind a real
 * ExchangeApi that has no profile. Each view model is built from its navigation arguments. Effects
 * are gathered by a collector launched in the view model's viewModelScope, and waitFor runs the
 * main looper until the state or the effect list changes, because the view models work on IO and
 * post their results back. The details tests cover a successful load with its analytics event and
 * id copy, a server error, and order-id taps that come before or after a failed load. The last
 * test checks that the processing screen passes its exchange id on.
 */
package com.pelbenia.exchange.ui.features.swap

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.common.ui.base.PelbeNiaViewModel
import com.pelbenia.common.utils.RWAnalytics
import com.pelbenia.exchange.ui.features.swap.details.SwapDetailsContract
import com.pelbenia.exchange.ui.features.swap.details.SwapDetailsFragmentArgs
import com.pelbenia.exchange.ui.features.swap.details.SwapDetailsViewModel
import com.pelbenia.exchange.ui.features.swap.processing.SwapProcessingContract
import com.pelbenia.exchange.ui.features.swap.processing.SwapProcessingFragmentArgs
import com.pelbenia.exchange.ui.features.swap.processing.SwapProcessingViewModel
import com.pelbenia.network.di.NetworkModule
import com.pelbenia.network.exchange.ExchangeApi
import com.pelbenia.network.exchange.ExchangeService
import com.pelbenia.network.registration.model.Profile
import com.pelbenia.network.utils.PelbeNiaApiResponseMapper
import com.pelbenia.network.utils.ProfileManager
import com.zalmefen.tools.manager.BRClipboardManager
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class SwapDetailsViewModelTest {
    /**
     * Responses are queued in order, so each enqueue answers the next request made by any view
     * model.
     */
    private val server = MockWebServer().apply { start() }
    private val context: Context = RuntimeEnvironment.getApplication()
    private val retrofit = Retrofit.Builder().baseUrl(server.url("/"))
        .addConverterFactory(NetworkModule.provideMoshiConverterFactory(NetworkModule.provideMoshi())).build()
    /**
     * Every member returns null or does nothing, so the API runs without a signed-in profile.
     */
    private val noProfile = object : ProfileManager {
        override fun getProfile(): Profile? = null
        override fun setProfile(profile: Profile?) = Unit
        override fun profileChanges() = flowOf<Profile?>(null)
        override fun updateProfile() = Unit
        override fun updateProfileWithCallback(onSuccess: () -> Unit, onError: () -> Unit) = Unit
        override fun removeProfile() = Unit
    }
    private val api = ExchangeApi(
        context, retrofit.create(ExchangeService::class.java), noProfile, PelbeNiaApiResponseMapper(NetworkModule.provideMoshi())
    )
    /**
     * Records event names in order, so a test can check which analytics events were sent and how
     * many.
     */
    private val reported = mutableListOf<String>()
    private val analytics = object : RWAnalytics {
        override fun reportEvent(name: String, params: Bundle) {
            reported += name
        }
    }

    @After
    fun tearDown() = server.shutdown()

    /** Runs the main looper until [condition] holds; the view models work on IO and post back. */
    private fun waitFor(condition: () -> Boolean) {
        // The limit is five seconds of wall-clock time; past it, check throws "timed out" and the
        // test fails.
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Runs the tasks posted to the main looper, so results sent back from IO reach the
            // state and effect flows.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /**
     * The collector runs in viewModelScope, so items reach the list only while the main looper
     * runs, and the collector ends when that scope is cancelled.
     */
    private fun PelbeNiaViewModel<*, *, *>.collectEffects() = mutableListOf<PelbeNiaContract.Effect>().also { list ->
        viewModelScope.launch { effect.collect { list += it } }
    }

    /**
     * Each call creates a new view model for the given id, so the two loads in the first test
     * share no state.
     */
    private fun detailsViewModel(id: String) =
        SwapDetailsViewModel(SwapDetailsFragmentArgs(id).toSavedStateHandle(), api, BRClipboardManager, analytics)

    @Test
    fun detailsLoadTheOrderAndCopyItsIdOrShowTheServerError() {
        // The clipboard manager is initialised before the tap so the copy can reach the system
        // clipboard that is read below.
        BRClipboardManager.initialize(context)
        server.enqueue(
            MockResponse().setBody(
                """{"order_id":"ord-7","status":"PENDING","timestamp":1700000000000,"type":"SWAP",
                   "source":{"currency":"btc","currency_amount":"0.5","transaction_id":"tx-src"},
                   "destination":{"currency":"eth","currency_amount":"8"}}"""
            )
        )
        val viewModel = detailsViewModel("ord-7")
        val effects = viewModel.collectEffects()
        viewModel.setEvent(SwapDetailsContract.Event.LoadData)
        // The path and the analytics event are checked only after Loaded is reached, so the
        // request and the report have both happened by then.
        waitFor { viewModel.state.value is SwapDetailsContract.State.Loaded }

        assertEquals("/v2/exchange/ord-7", server.takeRequest().path)
        assertEquals(listOf("GT_RW_Swap_Details"), reported)
        val order = (viewModel.state.value as SwapDetailsContract.State.Loaded).data
        assertEquals("eth", order.destination?.currency)

        viewModel.setEvent(SwapDetailsContract.Event.OrderIdClicked)
        // Waiting for the effect also covers the clipboard write, which the assertions below read.
        waitFor { effects.isNotEmpty() }
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("ord-7", clipboard.primaryClip?.getItemAt(0)?.text)
        assertEquals(PelbeNiaUiEffect.ShowInfoRes(com.zalmefen.theme.R.string.Receive_copied), effects.single())

        // The 404 is queued after the first load has used its response, so only the failing view
        // model receives it.
        server.enqueue(
            MockResponse().setResponseCode(404)
                .setBody("""{"result":"error","error":{"code":"404","server_message":"Unknown order"}}""")
        )
        val failing = detailsViewModel("nope")
        val failingEffects = failing.collectEffects()
        failing.setEvent(SwapDetailsContract.Event.LoadData)
        waitFor { failingEffects.isNotEmpty() }
        // After a failed load the state is Error, and the server_message text from the body is the
        // only effect shown.
        assertEquals(SwapDetailsContract.State.Error, failing.state.value)
        assertEquals(PelbeNiaUiEffect.ShowError("Unknown order"), failingEffects.single())
    }

    @Test
    fun orderIdTapBeforeTheOrderLoadsOrAfterItFailedDoesNothing() {
        server.enqueue(MockResponse().setResponseCode(404).setBody("""{"result":"error","error":{"code":"404","server_message":"Unknown order"}}"""))
        val viewModel = detailsViewModel("nope")
        val effects = viewModel.collectEffects()
        // A tap while the order loads and one after the load failed copy nothing and show nothing.
        viewModel.setEvent(SwapDetailsContract.Event.OrderIdClicked)
        // LoadData is sent after the first tap, so that tap reaches a view model that has no order
        // yet.
        viewModel.setEvent(SwapDetailsContract.Event.LoadData)
        waitFor { effects.isNotEmpty() }
        viewModel.setEvent(SwapDetailsContract.Event.OrderIdClicked)
        // Runs the looper once more so the second tap is handled before the assertions; a single
        // effect shows that the tap added nothing.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SwapDetailsContract.State.Error, viewModel.state.value)
        assertEquals(PelbeNiaUiEffect.ShowError("Unknown order"), effects.single())
    }

    @Test
    fun processingShowsThePairAndOpensDetailsOfItsExchange() {
        // This view model takes no API; its state comes from the arguments, whose first value is
        // the exchange id.
        val viewModel = SwapProcessingViewModel(SwapProcessingFragmentArgs("ex-42", "btc", "eth").toSavedStateHandle())
        val effects = viewModel.collectEffects()
        assertEquals(SwapProcessingContract.State(originCurrency = "btc", destinationCurrency = "eth"), viewModel.state.value)

        viewModel.setEvent(SwapProcessingContract.Event.OpenSwapDetails)
        waitFor { effects.isNotEmpty() }
        // The effect carries the exchange id from the arguments, not either currency.
        assertEquals(SwapProcessingContract.Effect.OpenDetails("ex-42"), effects.single())
    }
}
