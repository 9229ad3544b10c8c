/*
 * Builds PersonalInformationViewModel on a KycServer whose first queued reply is the prefill. It
 * then steps the form through events, idling the main looper after each so the next state read
 * reflects it. The first test covers the prefilled birth day in a zone east of UTC and the SSN
 * rules for a US nationality. It also covers how name, SSN and nationality edits switch Confirm,
 * and that Confirm stops on an underage date but otherwise moves on to the residential address.
 * The second test checks that a complete prefill enables Confirm before any edit.
 */
package com.pelbenia.kyc

import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.common.utils.SingularHandler
import com.pelbenia.common.utils.validators.TextValidator
import com.pelbenia.kyc.data.model.KycFlow
import com.pelbenia.kyc.ui.features.personalinformation.PersonalInformationContract.Effect
import com.pelbenia.kyc.ui.features.personalinformation.PersonalInformationContract.Event
import com.pelbenia.kyc.ui.features.personalinformation.PersonalInformationFragmentArgs
import com.pelbenia.kyc.ui.features.personalinformation.PersonalInformationFragmentValidator
import com.pelbenia.kyc.ui.features.personalinformation.PersonalInformationViewModel
import com.pelbenia.network.registration.model.Country
import com.pelbenia.network.registration.type.SsnStatus
import com.zalmefen.theme.R
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class PersonalInformationViewModelTest {
    private val kyc = KycServer()
    /**
     * Captured when the test instance is built, so tearDown can restore the zone a test changes.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun tearDown() {
        TimeZone.setDefault(zone)
        kyc.shutdown()
    }

    @Test
    fun prefillKeepsTheDayAndTheRulesGateConfirm() {
        // East of UTC a day parsed in the device zone would go out one day early.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+10"))
        // The view model's first request takes this reply as its prefill; its US nationality
        // drives the SSN rules checked below.
        kyc.server.enqueue(MockResponse().setBody(
            """{"first_name":"Ann","last_name":"Lee","date_of_birth":"1990-04-15","address":"1 Main St","city":"Austin",
               "zip":"73301","nationality":{"iso2":"us","name":"United States"},"country":{"iso2":"us","name":"United States"},
               "state":{"iso2":"TX","name":"Texas"}}"""
        ))
        val vm = PersonalInformationViewModel(
            PersonalInformationFragmentArgs(KycFlow.FULL).toSavedStateHandle(), kyc.kycApi, FakeProfileManager(),
            SingularHandler, PersonalInformationFragmentValidator(TextValidator),
        )
        val effects = vm.collectEffects()
        // Waits for both the name and the loader flag, so the prefill is fully applied before any
        // edit.
        awaitUntil { vm.currentState.name == "Ann" && !vm.currentState.initialLoadingVisible }
        // Formatting the parsed day back must give the same string the reply sent, even in GMT+10.
        assertEquals("1990-04-15", kyc.kycApi.formatDateOfBirth(vm.currentState.dateOfBirth!!.time))
        assertEquals("73301", vm.currentState.residentialAddressScreenInitialData?.postalCode)

        // A US national needs exactly the last 4 SSN digits.
        fun send(event: Event) { vm.setEvent(event); awaitUntil { true } }
        // send idles the main looper once, since awaitUntil { true } returns after its first idle,
        // so each event is handled before the next assert.
        assertEquals(SsnStatus.LAST_4, vm.currentState.socialNumberType)
        // Three digits keep Confirm off; the fourth digit turns it on.
        send(Event.Last4SocialNumberChanged("123"))
        assertFalse(vm.currentState.confirmEnabled)
        send(Event.Last4SocialNumberChanged("1234"))
        assertTrue(vm.currentState.confirmEnabled)
        // A one-letter first name turns Confirm off again; two letters pass.
        send(Event.NameChanged("A"))
        assertFalse(vm.currentState.confirmEnabled)
        send(Event.NameChanged("Al"))
        // Any other nationality sends no SSN at all.
        send(Event.NationalityChanged(Country("de", "Germany", null, null)))
        // With a German nationality Confirm is on and the SSN is cleared, even though four digits
        // were typed.
        assertTrue(vm.currentState.confirmEnabled)
        assertEquals(null, vm.currentState.socialNumber)

        // Confirm goes on only past 18.
        send(Event.DateChanged(System.currentTimeMillis() - 10L * 365 * 24 * 3600 * 1000))
        send(Event.ConfirmClicked)
        awaitUntil { effects.isNotEmpty() }
        assertEquals(PelbeNiaUiEffect.ShowErrorRes(R.string.ErrorMessages_Kyc_Underage), effects.last())
        // Millisecond 0 of the epoch is decades past 18, so the second Confirm adds the navigation
        // effect.
        send(Event.DateChanged(0L))
        send(Event.ConfirmClicked)
        awaitUntil { effects.size == 2 }
        val next = effects.last() as Effect.GoToResidentialAddress
        // The data passed on carries the edited first name and the new nationality's code, not the
        // prefilled values.
        assertEquals("Al" to "de", next.personalInfoScreenData.firstName to next.personalInfoScreenData.nationality.code)
    }

    /**
     * A German prefill with no state and no SSN must enable Confirm on load alone.
     */
    @Test
    fun aCompletePrefillEnablesConfirmWithoutAnEdit() {
        kyc.server.enqueue(MockResponse().setBody(
            """{"first_name":"Ann","last_name":"Lee","date_of_birth":"1990-04-15","address":"1 Main St","city":"Berlin",
               "zip":"10115","nationality":{"iso2":"de","name":"Germany"},"country":{"iso2":"de","name":"Germany"}}"""
        ))
        val vm = PersonalInformationViewModel(
            PersonalInformationFragmentArgs(KycFlow.FULL).toSavedStateHandle(), kyc.kycApi, FakeProfileManager(),
            SingularHandler, PersonalInformationFragmentValidator(TextValidator),
        )
        awaitUntil { vm.currentState.name == "Ann" && !vm.currentState.initialLoadingVisible }
        assertTrue(vm.currentState.confirmEnabled)
    }
}
