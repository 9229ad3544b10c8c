/*
 * Collects the card holder's name and address, sends them to BillingAddressViewModel as one
 * ConfirmClicked event, and carries out the effects the view model emits. The country cannot be
 * typed: a tap asks for the country picker, whose answer comes back as a fragment result under
 * BillingAddressViewModel.REQUEST_KEY_COUNTRY and is forwarded as CountrySelected. render shows
 * loading, the chosen country and one error mark for each Field in invalidFields. After a card is
 * added, handleEffect picks where to go from what is on the back stack: the card list, the screen
 * that asked for a card, or a newly opened card list.
 */
package com.pelbenia.exchange.ui.features.buy.billingaddress

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.pelbenia.common.ui.base.PelbeNiaDIFragment
import com.pelbenia.common.utils.hideKeyboard
import com.pelbenia.common.utils.showErrorState
import com.pelbenia.common.utils.textOrEmpty
import com.pelbenia.exchange.R
import com.pelbenia.exchange.databinding.FragmentBillingAddressBinding
import com.pelbenia.exchange.ui.features.buy.billingaddress.BillingAddressContract.Effect
import com.pelbenia.exchange.ui.features.buy.billingaddress.BillingAddressContract.Event
import com.pelbenia.exchange.ui.features.buy.billingaddress.BillingAddressContract.Field
import com.pelbenia.exchange.ui.features.buy.billingaddress.BillingAddressContract.State
import com.pelbenia.exchange.ui.features.buy.paymentmethod.PaymentMethodFragment
import com.pelbenia.network.registration.model.Country
import com.pelbenia.registration.ui.features.countryselection.CountrySelectionFragment
import org.kodein.di.DKodein
import com.zalmefen.theme.R as themeR

class BillingAddressFragment : PelbeNiaDIFragment<State, Event, Effect, BillingAddressViewModel>() {

    /**
     * Assigned in onViewCreated; render and the click listeners read it.
     */
    private lateinit var binding: FragmentBillingAddressBinding

    override val viewModel: BillingAddressViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_billing_address, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentBillingAddressBinding.bind(view).apply {
            toolbar.setTitle(getString(themeR.string.Buy_BillingAddress))
            toolbar.setBackButtonClickListener { viewModel.setEvent(Event.BackClicked) }
            tilName.hint = getString(themeR.string.Buy_FirstName)
            tilLastName.hint = getString(themeR.string.Buy_LastName)
            tilAddress.hint = getString(themeR.string.Buy_Address)
            tilCity.hint = getString(themeR.string.Buy_City)
            tilState.hint = getString(themeR.string.Buy_StateProvince)
            tilPostalCode.hint = getString(themeR.string.Buy_ZIPPostalCode)
            tilCountry.hint = getString(themeR.string.Buy_Country)
            // The country comes from the picker only.
            etCountry.isFocusable = false
            // setOnClickListener keeps the field clickable even though it cannot take focus, so a
            // tap opens the picker instead of a cursor.
            etCountry.setOnClickListener { viewModel.setEvent(Event.CountryClicked) }
            btnConfirm.setText(themeR.string.Button_confirm)
            btnConfirm.setOnClickListener {
                it.hideKeyboard()
                // The state or province is sent even when blank; the view model decides from the
                // country whether it is required.
                viewModel.setEvent(
                    Event.ConfirmClicked(
                        name = etName.text.textOrEmpty(),
                        lastName = etLastName.text.textOrEmpty(),
                        address = etAddress.text.textOrEmpty(),
                        city = etCity.text.textOrEmpty(),
                        state = etState.text.textOrEmpty(),
                        postalCode = etPostalCode.text.textOrEmpty(),
                    )
                )
            }
        }
        // Uses the same key that the view model hands to the picker, so the picker's answer
        // reaches this listener after the picker closes.
        setFragmentResultListener(BillingAddressViewModel.REQUEST_KEY_COUNTRY) { _, bundle ->
            val country = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From Android 13 the typed overload is used. Earlier versions use the deprecated
                // untyped call followed by a safe cast.
                bundle.getParcelable(CountrySelectionFragment.EXTRA_SELECTED_COUNTRY, Country::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(CountrySelectionFragment.EXTRA_SELECTED_COUNTRY) as? Country
            }
            // A bundle without a Country leaves the current country unchanged.
            country?.let { viewModel.setEvent(Event.CountrySelected(it)) }
        }
    }

    override fun createViewModelFactory(fragment: Fragment, injector: DKodein) = BillingAddressViewModelFactory(fragment, injector)

    override fun render(state: State) = with(binding) {
        loadingIndicator.isVisible = state.loading
        btnConfirm.isEnabled = !state.loading
        // Shows localizedName first, then originalName, then the code upper-cased; for example, a
        // country with no names and code "de" shows "DE". A null country clears the field.
        etCountry.setText(state.country?.let { it.localizedName ?: it.originalName ?: it.code.uppercase() })
        // Each field's mark depends only on its own membership in invalidFields, so a mark goes
        // away as soon as the view model drops that field.
        tilName.showErrorState(Field.NAME in state.invalidFields)
        tilLastName.showErrorState(Field.LAST_NAME in state.invalidFields)
        tilAddress.showErrorState(Field.ADDRESS in state.invalidFields)
        tilCity.showErrorState(Field.CITY in state.invalidFields)
        tilState.showErrorState(Field.STATE in state.invalidFields)
        tilPostalCode.showErrorState(Field.POSTAL_CODE in state.invalidFields)
        tilCountry.showErrorState(Field.COUNTRY in state.invalidFields)
    }

    override fun handleEffect(effect: Effect) {
        when (effect) {
            // Pops back to the card entry screen without sending any result.
            Effect.Back -> findNavController().popBackStack()
            is Effect.OpenCountrySelection -> findNavController().navigate(
                BillingAddressFragmentDirections.actionCountrySelection(effect.requestKey)
            )
            is Effect.CardAdded -> with(findNavController()) {
                // Back to the card list when the user came from it; it reloads when shown.
                if (popBackStack(R.id.fragmentPaymentMethod, false)) return
                // Otherwise the input screen asked for a card: tell it the list changed.
                setFragmentResult(
                    PaymentMethodFragment.REQUEST_KEY,
                    bundleOf(PaymentMethodFragment.RESULT_KEY to PaymentMethodFragment.Result.Cancelled(dataUpdated = true))
                )
                // Reached only when no card list is on the stack. The result is set first, and
                // then everything up to and including the add card screen is popped, which
                // uncovers the screen that asked for a card. If add card is not on the stack
                // either, the card list is opened for the flow instead.
                if (!popBackStack(R.id.fragmentAddCard, true)) {
                    navigate(BillingAddressFragmentDirections.actionPaymentMethod(effect.flow))
                }
            }
        }
    }
}
