/*
 * Validates the billing form, posts it with the card token from the arguments through
 * ExchangeApi.addPaymentInstrument, and turns the answer into effects for BillingAddressFragment.
 * The country lives in State: it starts from the profile and is replaced by CountrySelected. The
 * other fields arrive only with ConfirmClicked. A request is sent only when no field is invalid.
 * It runs on the IO dispatcher while loading is set, and ends in an error effect, a card-added
 * effect, or a browser intent followed by card-added.
 */
package com.pelbenia.exchange.ui.features.buy.billingaddress

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.common.ui.base.PelbeNiaViewModel
import com.pelbenia.common.utils.toBundle
import com.pelbenia.common.utils.toPelbeNiaUiEffect
import com.pelbenia.exchange.ui.features.buy.billingaddress.BillingAddressContract.Effect
import com.pelbenia.exchange.ui.features.buy.billingaddress.BillingAddressContract.Event
import com.pelbenia.exchange.ui.features.buy.billingaddress.BillingAddressContract.Field
import com.pelbenia.exchange.ui.features.buy.billingaddress.BillingAddressContract.State
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.exchange.ExchangeApi
import com.pelbenia.network.exchange.type.PaymentStatus
import com.pelbenia.network.utils.ProfileManager
import com.pelbenia.network.utils.SardineManager
import com.zalmefen.theme.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BillingAddressViewModel(
    savedStateHandle: SavedStateHandle,
    private val exchangeApi: ExchangeApi,
    private val profileManager: ProfileManager,
    private val sardineManager: SardineManager,
) : PelbeNiaViewModel<State, Event, Effect>(savedStateHandle) {

    companion object {
        /**
         * Sent to the picker through OpenCountrySelection and listened on by the fragment; both
         * sides use this constant.
         */
        const val REQUEST_KEY_COUNTRY = "billing_address_country"
    }

    /**
     * Assigned by parseArguments; the coroutine reads the card token and the flow from it.
     */
    private lateinit var arguments: BillingAddressFragmentArgs

    override fun parseArguments(savedStateHandle: SavedStateHandle) {
        arguments = BillingAddressFragmentArgs.fromBundle(savedStateHandle.toBundle())
    }

    /**
     * Most cards are billed where the user lives, so the profile's country is the default. It is
     * set in init: the base class builds the initial state before this class's fields exist.
     */
    init {
        // With no profile, or a profile without a country, the country stays null and fails
        // validation until the user picks one.
        setState { copy(country = profileManager.getProfile()?.country) }
    }

    override fun createInitialState() = State()

    override fun handleEvent(event: Event) {
        when (event) {
            Event.BackClicked -> setEffect { Effect.Back }
            Event.CountryClicked -> setEffect { Effect.OpenCountrySelection(REQUEST_KEY_COUNTRY) }
            is Event.CountrySelected -> setState { copy(country = event.country, invalidFields = invalidFields - Field.COUNTRY) }
            is Event.ConfirmClicked -> onConfirmClicked(event)
        }
    }

    /**
     * Every field but the state is required; a state is required only in the US, where card
     * issuers check it.
     */
    private fun onConfirmClicked(event: Event.ConfirmClicked) {
        // Read once, so the country that is checked is also the one that is sent, even if a new
        // selection arrives while the request runs.
        val country = currentState.country
        // For example, a US country with a blank city and a blank state gives {CITY, STATE}, while
        // the same form with a non-US country gives {CITY}. Whitespace-only text counts as blank.
        val invalid = buildSet {
            if (event.name.isBlank()) add(Field.NAME)
            if (event.lastName.isBlank()) add(Field.LAST_NAME)
            if (event.address.isBlank()) add(Field.ADDRESS)
            if (event.city.isBlank()) add(Field.CITY)
            if (event.postalCode.isBlank()) add(Field.POSTAL_CODE)
            if (country == null) add(Field.COUNTRY)
            if (country?.isUs() == true && event.state.isBlank()) add(Field.STATE)
        }
        // Set before the early return, so fields that were fixed lose their marks, and a valid
        // form clears all of them.
        setState { copy(invalidFields = invalid) }
        // country == null is already covered by invalid; checking it again lets country be used as
        // non-null below.
        if (invalid.isNotEmpty() || country == null) return

        // The fragment disables confirm while loading, so the button cannot start a second
        // request.
        setState { copy(loading = true) }
        viewModelScope.launch(Dispatchers.IO) {
            // Runs before the post; runCatching swallows any exception from it, so the card is
            // posted either way.
            runCatching { sardineManager.submitData() }
            // Every text field is trimmed, and the country is sent as its code.
            val response = exchangeApi.addPaymentInstrument(
                token = arguments.cardToken,
                firstName = event.name.trim(),
                lastName = event.lastName.trim(),
                city = event.city.trim(),
                state = event.state.trim(),
                zip = event.postalCode.trim(),
                countryCode = country.code,
                address = event.address.trim(),
            )
            // Loading ends whatever the outcome, before any effect is emitted.
            setState { copy(loading = false) }
            when (response) {
                is ApiResponse.Success -> {
                    val data = response.data
                    when {
                        // A success response can still carry FAILED. Its errorMessage is shown
                        // when present, otherwise the generic payment error.
                        data.status == PaymentStatus.FAILED -> setEffect {
                            data.errorMessage?.let { PelbeNiaUiEffect.ShowError(it) }
                                ?: PelbeNiaUiEffect.ShowErrorRes(R.string.Buy_ErrorProcessingPayment)
                        }
                        else -> {
                            // A card that needs 3-D Secure is confirmed on the issuer's page.
                            data.redirectUrl?.let {
                                // Emitted before CardAdded, so the issuer's page opens while the
                                // app also navigates away from this screen.
                                setEffect { PelbeNiaUiEffect.ResolveIntent(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
                            }
                            setEffect { Effect.CardAdded(arguments.flow) }
                        }
                    }
                }
                is ApiResponse.Error -> setEffect { response.toPelbeNiaUiEffect() }
            }
        }
    }
}
