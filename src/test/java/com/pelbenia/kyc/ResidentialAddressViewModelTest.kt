/*
 * Exercises ResidentialAddressViewModel against one KycServer, whose MockWebServer answers both
 * KYC calls and address lookups in the order replies are queued. Each case starts from a US
 * personal step with the last four SSN digits and a prefilled address. Cases cover how each KYC
 * error code on Confirm maps to an effect, and how a chosen suggestion feeds the state picker and
 * the state code sent. They also cover a suggestion without a postal code, a Canadian address sent
 * to a StandInBackend with a signed-up session, and Confirm's tint.
 */
package com.pelbenia.kyc

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.common.utils.SingularHandler
import com.pelbenia.kyc.data.model.KycFlow
import com.pelbenia.kyc.data.model.ValidatedPersonalInfoScreenData
import com.pelbenia.kyc.data.model.ValidatedResidentialAddressScreenData
import com.pelbenia.kyc.databinding.FragmentResidentialAddressBinding
import com.pelbenia.kyc.domain.GetGarsavexSessionForKycUseCase
import com.pelbenia.kyc.domain.GetKycExpressDecision
import com.pelbenia.kyc.ui.KycActivityResultHandler
import com.pelbenia.kyc.ui.features.residentialaddress.ResidentialAddressContract.Effect
import com.pelbenia.kyc.ui.features.residentialaddress.ResidentialAddressContract.Event
import com.pelbenia.kyc.ui.features.residentialaddress.ResidentialAddressFragment
import com.pelbenia.kyc.ui.features.residentialaddress.ResidentialAddressFragmentArgs
import com.pelbenia.kyc.ui.features.residentialaddress.ResidentialAddressViewModel
import com.pelbenia.network.PelbeNiaApiInterceptor
import com.pelbenia.network.PelbeNiaOkHttpClientProvider
import com.pelbenia.network.di.NetworkModule
import com.pelbenia.network.kyc.KycApi
import com.pelbenia.network.loqate.LoqateApi
import com.pelbenia.network.loqate.LoqateService
import com.pelbenia.network.loqate.model.LoqateAddress
import com.pelbenia.network.registration.model.Country
import com.pelbenia.network.registration.model.CountryState
import com.pelbenia.network.registration.type.SsnStatus
import com.pelbenia.network.utils.PelbeNiaApiResponseMapper
import com.pelbenia.network.utils.SardineManager
import com.platform.tools.SessionHolder
import com.zalmefen.support.signUpVerified
import com.zalmefen.tools.security.BrdUserManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import okhttp3.Interceptor
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import stubs.backend.StandInBackend
import stubs.backend.StandInRouting
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ResidentialAddressViewModelTest {
    /**
     * One server per test instance; tearDown shuts it down.
     */
    private val kyc = KycServer()

    @After
    fun tearDown() = kyc.shutdown()

    /**
     * Two states, so a state name typed by hand can be mapped to its two-letter code.
     */
    private val us = Country("us", "United States", null, listOf(CountryState("CA", "California"), CountryState("TX", "Texas")))
    /**
     * The personal step as it arrives validated: US nationality, LAST_4, and four digits.
     */
    private val personal = ValidatedPersonalInfoScreenData("Ann", "Lee", Calendar.getInstance(), us, "1234", SsnStatus.LAST_4)

    /**
     * The address lookup client points straight at the MockWebServer URL without KycServer's
     * rewriting interceptor, so its calls take the next queued reply just like the KYC calls.
     * SardineManager gets a scope whose Job is already cancelled, so nothing it launches runs.
     * kycApi can be swapped in for the case that talks to the StandInBackend.
     */
    private fun viewModel(
        kycApi: KycApi = kyc.kycApi,
        address: ValidatedResidentialAddressScreenData = ValidatedResidentialAddressScreenData("1 Main St", "Fresno", "93650", null, us),
    ) = ResidentialAddressViewModel(
        ResidentialAddressFragmentArgs(KycFlow.FULL, personal, address).toSavedStateHandle(),
        kycApi,
        LoqateApi(Retrofit.Builder().baseUrl(kyc.server.url("/"))
            .addConverterFactory(NetworkModule.provideMoshiConverterFactory(NetworkModule.provideMoshi())).build()
            .create(LoqateService::class.java)),
        BrdUserManager(kyc.context),
        GetKycExpressDecision(FakeProfileManager(), SingularHandler, KycActivityResultHandler()),
        GetGarsavexSessionForKycUseCase(kycApi),
        SardineManager(kycApi, kyc.context, CoroutineScope(Job().apply { cancel() })),
    )

    /**
     * Answers Confirm with an HTTP 400 carrying the given code and the message "Answer" plus that
     * code, then returns the single effect sent. Each call builds a new view model on the same
     * server, so the queued reply is the next one handed out.
     */
    private fun confirmAnswered(code: String): Any {
        kyc.server.enqueue(MockResponse().setResponseCode(400)
            .setBody("""{"result":"error","error":{"code":"$code","server_message":"Answer $code"}}"""))
        val vm = viewModel()
        val effects = vm.collectEffects()
        // A state typed by hand, not picked from the list, still goes out with its code.
        vm.setEvent(Event.StateChanged("California"))
        // Waits until the edit has turned Confirm on before clicking it.
        awaitUntil { vm.currentState.confirmEnabled }
        vm.setEvent(Event.ConfirmClicked)
        awaitUntil { effects.isNotEmpty() }
        // takeRequest returns the oldest request not yet taken, here the Confirm call.
        // "California" must have gone out as CA.
        assertTrue(kyc.server.takeRequest().body.readUtf8().contains("\"state\":\"CA\""))
        return effects.single()
    }

    @Test
    fun eachErrorCodeLeadsWhereTheCodeSends() {
        // Code 1007 goes back with an SsnInvalid result that carries the server's message.
        val ssnInvalid = confirmAnswered("1007") as Effect.GoBack
        val result = ssnInvalid.bundle!!.getParcelable<ResidentialAddressFragment.Result>("extra_result")
        assertEquals("Answer 1007", (result as ResidentialAddressFragment.Result.SsnInvalid).message)
        // 1008 goes back asking for the full SSN, and 1009 opens the full-SSN-incorrect screen for
        // the same flow. 1011 ends on the failure status screen, and 1010 falls through to a plain
        // error with the server's message.
        assertTrue((confirmAnswered("1008") as Effect.GoBack).bundle!!.getParcelable<ResidentialAddressFragment.Result>("extra_result") is ResidentialAddressFragment.Result.FullSsnRequired)
        assertEquals(KycFlow.FULL, (confirmAnswered("1009") as Effect.GoToFullSsnIncorrectError).kycFlow)
        assertEquals(Effect.GoToStatus(success = false), confirmAnswered("1011"))
        assertEquals(PelbeNiaUiEffect.ShowError("Answer 1010"), confirmAnswered("1010"))
    }

    /** A US address suggestion keeps the country's states: the picker lists them and a retyped state goes out as its code. */
    @Test
    fun aSuggestionInTheChosenCountryKeepsItsStates() {
        // The first reply answers the detail lookup made by the suggestion click. The second
        // answers Confirm with a 400 that this case does not check.
        kyc.server.enqueue(MockResponse().setBody("""{"Items":[{"Id":"US-2","City":"Springfield","Line1":"250 Oak Avenue",
            "ProvinceName":"Missouri","ProvinceCode":"MO","PostalCode":"65806","CountryName":"United States","CountryIso2":"US"}]}"""))
        kyc.server.enqueue(MockResponse().setResponseCode(400).setBody("""{"result":"error","error":{"code":"1010"}}"""))
        val vm = viewModel()
        val effects = vm.collectEffects()
        vm.setEvent(Event.AddressSuggestionClicked(LoqateAddress("US-2", "250 Oak Avenue", "Address")))
        awaitUntil { vm.currentState.city == "Springfield" }
        vm.setEvent(Event.StateClicked)
        awaitUntil { effects.isNotEmpty() }
        // The picker lists the chosen country's two states, not the suggestion's own province
        // code.
        assertEquals(Effect.StateSelection(us.states!!), effects.single())
        vm.setEvent(Event.StateChanged("Texas"))
        vm.setEvent(Event.ConfirmClicked)
        awaitUntil { kyc.server.requestCount == 2 }
        // Both requests are recorded before reading; the first, the lookup, is dropped.
        kyc.server.takeRequest()
        // Texas, picked from the US list, is sent as TX.
        assertTrue(kyc.server.takeRequest().body.readUtf8().contains("\"state\":\"TX\""))
    }

    /** A suggestion without a postal code leaves the form incomplete, so Confirm goes off again. */
    @Test
    fun aSuggestionWithoutAPostalCodeDisablesConfirm() {
        // The empty PostalCode is what leaves the form incomplete.
        kyc.server.enqueue(MockResponse().setBody("""{"Items":[{"Id":"US-3","City":"Springfield","Line1":"250 Oak Avenue",
            "ProvinceName":"Missouri","ProvinceCode":"MO","PostalCode":"","CountryName":"United States","CountryIso2":"US"}]}"""))
        val vm = viewModel()
        // Confirm is turned on first, so the assert below sees it go off rather than never come
        // on.
        vm.setEvent(Event.StateChanged("California"))
        awaitUntil { vm.currentState.confirmEnabled }
        vm.setEvent(Event.AddressSuggestionClicked(LoqateAddress("US-3", "250 Oak Avenue", "Address")))
        awaitUntil { vm.currentState.city == "Springfield" }
        assertFalse(vm.currentState.confirmEnabled)
    }

    /** The app sends no state outside the US; the stand-in backend takes the address and KYC goes on to documents. */
    @Test
    fun aCanadianAddressWithoutAStateIsAccepted() {
        // Started inside this case and stopped in finally, even if an assert fails.
        val backend = StandInBackend.start()
        System.setProperty(StandInRouting.PROPERTY, backend.baseUrl)
        try {
            // Signs up a verified user on the backend; the value returned is sent as the
            // Authorization header below.
            val session = signUpVerified(backend, "cal@b.example")
            val auth = Interceptor { it.proceed(it.request().newBuilder().header("Authorization", session).build()) }
            // The object satisfies PelbeNiaApiInterceptor while delegating interception to auth,
            // so each call from these clients carries the session header.
            val clients = PelbeNiaOkHttpClientProvider(interceptor = object : PelbeNiaApiInterceptor, Interceptor by auth {})
            val moshi = NetworkModule.provideMoshi()
            // Built through NetworkModule, as the app builds it, rather than on KycServer's
            // MockWebServer client.
            val kycApi = NetworkModule.provideKycApi(kyc.context,
                NetworkModule.provideKycService(NetworkModule.provideMoshiConverterFactory(moshi), clients), PelbeNiaApiResponseMapper(moshi))
            val canada = Country("ca", "Canada", null, listOf(CountryState("ON", "Ontario")))
            // Canadian country with a null state: the country lists one state, yet none is chosen.
            val vm = viewModel(kycApi, ValidatedResidentialAddressScreenData("100 Queen Street West", "Toronto", "M5H 2N2", null, canada))
            val effects = vm.collectEffects()
            vm.setEvent(Event.CityChanged("Toronto"))
            awaitUntil { vm.currentState.confirmEnabled }
            vm.setEvent(Event.ConfirmClicked)
            awaitUntil { effects.isNotEmpty() }
            // The effect's text is the assert's failure message, so an unexpected effect is named
            // in the failure.
            assertTrue(effects.single().toString(), effects.single() is Effect.OpenGarsavexSdk)
        } finally {
            // Cleared in finally, so the session, routing property and backend do not carry into
            // later tests.
            SessionHolder.clear()
            System.clearProperty(StandInRouting.PROPERTY)
            backend.stop()
        }
    }

    /** The address screen opens with Confirm disabled, and it is tinted apart from an enabled one. */
    @Test
    fun disabledConfirmIsTintedApartFromEnabled() {
        // Wrapped in the app theme so the inflated button resolves its styled tint.
        val theme = ContextThemeWrapper(kyc.context, com.pelbenia.common.R.style.PelbeNiaAppTheme_PelbeNia)
        val confirm = FragmentResidentialAddressBinding.inflate(LayoutInflater.from(theme)).btnConfirm
        // Reads the colour for the button's current drawable state, falling back to 0; !! fails if
        // no tint list is set.
        val tint = { confirm.backgroundTintList!!.getColorForState(confirm.drawableState, 0) }
        // Read before any change, so this is the tint of the button as inflated, which is
        // disabled.
        val disabled = tint()
        // Enabling refreshes the drawable state, so the same tint list now yields the enabled
        // colour.
        confirm.isEnabled = true
        assertNotEquals(disabled, tint())
    }
}
