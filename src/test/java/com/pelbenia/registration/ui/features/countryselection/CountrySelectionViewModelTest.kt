/*
 * Tests CountrySelectionViewModel in PHONE_NUMBER_COUNTRY mode, using the app's RegistrationApi to
 * read a three-country list from a testServer. Loading fills the items, a search narrows them, and
 * selecting a country emits a Back effect. That effect carries the request key from the fragment
 * args and the chosen country. Effects are collected on the main dispatcher, and every check waits
 * with waitFor, which runs the main looper while the API call completes on other threads.
 */
package com.pelbenia.registration.ui.features.countryselection

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.pelbenia.common.data.enums.CountrySelectionMode
import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.utils.AppContextProvider
import com.pelbenia.common.utils.FlagUtil
import com.pelbenia.network.registration.RegistrationApi
import com.pelbenia.registration.RegistrationTestApp
import com.pelbenia.registration.json
import com.pelbenia.registration.route
import com.pelbenia.registration.testServer
import com.pelbenia.registration.waitFor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.erased.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = RegistrationTestApp::class)
class CountrySelectionViewModelTest {
    /**
     * Only the countries GET is answered; any other request gets testServer's 404.
     */
    private val server = testServer { request ->
        if (request.route() == "GET /blocksatoshi/one/kyc/countries") json(
            """{"countries":[{"iso2":"ca","name":"Canada"},{"iso2":"us","name":"United States"},
               {"iso2":"de","name":"Germany","localizedName":"Deutschland"}]}"""
        ) else null
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun phoneModeListsTheUsFirstWithDialCodesAndFiltersBySearch() {
        val app = RuntimeEnvironment.getApplication() as RegistrationTestApp
        val viewModel = CountrySelectionViewModel(
            CountrySelectionFragmentArgs("req_country", CountrySelectionMode.PHONE_NUMBER_COUNTRY).toSavedStateHandle(),
            FlagUtil(AppContextProvider(app)),
            app.kodein.direct.instance<RegistrationApi>(),
            PhoneNumberUtil.getInstance(),
        )
        val effects = mutableListOf<PelbeNiaContract.Effect>()
        // Dispatchers.Main runs on the main looper, so this collector only makes progress while
        // waitFor idles it, and effects fill in during those waits.
        CoroutineScope(Dispatchers.Main).launch { viewModel.effect.collect { effects += it } }

        viewModel.setEvent(CountrySelectionContract.Event.LoadCountries)
        waitFor { viewModel.currentState.items.isNotEmpty() }
        // Names are expected to carry the dial code from PhoneNumberUtil, with the US first even
        // though the server lists Canada first, and Germany shown by its localizedName.
        assertEquals(
            listOf("+1 United States", "+1 Canada", "+49 Deutschland"),
            viewModel.currentState.items.map { it.country.name },
        )

        // Upper-case DEUT is expected to match Deutschland, so the search is taken to ignore case
        // and to use the displayed name.
        viewModel.setEvent(CountrySelectionContract.Event.SearchChanged("DEUT"))
        waitFor { viewModel.currentState.items.size == 1 }
        val germany = viewModel.currentState.items.single().country
        // The code stays the iso2 value even though the displayed name was rewritten.
        assertEquals("de", germany.code)

        viewModel.setEvent(CountrySelectionContract.Event.CountrySelected(germany))
        waitFor { effects.isNotEmpty() }
        // Back echoes the request key from the args together with the selected country, and
        // single() proves that no other effect was sent.
        assertEquals(CountrySelectionContract.Effect.Back("req_country", germany), effects.single())
    }
}
