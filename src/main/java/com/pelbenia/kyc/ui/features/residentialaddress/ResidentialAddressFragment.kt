/*
 * Shows the residential-address form of the KYC flow, passes user input to
 * ResidentialAddressViewModel as events, and carries out the view model's effects as navigation,
 * fragment results or finishing the activity. Listeners only call setEvent; render applies each
 * State field to the views, and handleEffect runs one-off actions. The state and country pickers
 * are separate destinations that send their choice back as fragment results under the companion
 * request keys, which onViewCreated listens for. The Garsavex SDK also returns its result as an
 * event.
 */
package com.pelbenia.kyc.ui.features.residentialaddress

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.pelbenia.common.ui.base.PelbeNiaDIFragment
import com.pelbenia.common.utils.afterTextChangedDebounceFocused
import com.pelbenia.common.utils.hideKeyboard
import com.pelbenia.common.utils.showKeyboard
import com.pelbenia.common.utils.textOrEmpty
import com.pelbenia.kyc.R
import com.pelbenia.kyc.data.model.CountryStates
import com.pelbenia.kyc.data.model.ValidatedPersonalInfoScreenData
import com.pelbenia.kyc.data.model.ValidatedResidentialAddressScreenData
import com.pelbenia.kyc.databinding.FragmentResidentialAddressBinding
import com.pelbenia.kyc.ui.features.residentialaddress.ResidentialAddressContract.Effect
import com.pelbenia.kyc.ui.features.residentialaddress.ResidentialAddressContract.Event
import com.pelbenia.kyc.ui.features.residentialaddress.ResidentialAddressContract.State
import com.pelbenia.kyc.utils.GarsavexResultContract
import com.pelbenia.network.registration.model.Country
import com.pelbenia.network.registration.model.CountryState
import kotlinx.parcelize.Parcelize
import org.kodein.di.DKodein

/**
 * The type parameters bind the base class to this screen's contract State, Event and Effect and to
 * its view model.
 */
class ResidentialAddressFragment :
    PelbeNiaDIFragment<State, Event, Effect, ResidentialAddressViewModel>() {

    /**
     * viewModels() gets no explicit factory here; createViewModelFactory below is the override
     * that supplies one for this screen.
     */
    override val viewModel: ResidentialAddressViewModel by viewModels()

    /**
     * Bound in onViewCreated, so render, handleEffect and hideKeyboard all depend on the view
     * having been created first.
     */
    private lateinit var binding: FragmentResidentialAddressBinding
    /**
     * Created in onViewCreated and refilled by render whenever the addressSuggestions list
     * changes.
     */
    private lateinit var adapterAddressSuggestions: ResidentialAddressAdapter
    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment is created. A null result from the Garsavex contract sends no event.
     */
    private val garsavexSdkLauncher = registerForActivityResult(GarsavexResultContract()) {
        it?.let { result -> viewModel.setEvent(Event.GarsavexResultReceived(result)) }
    }


    /**
     * Only inflates the layout; the binding is attached to the resulting view in onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_residential_address, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentResidentialAddressBinding.bind(view)
        adapterAddressSuggestions = ResidentialAddressAdapter(requireContext())

        binding.toolbar.setBackButtonClickListener { viewModel.setEvent(Event.BackClicked) }

        binding.btnConfirm.setOnClickListener { viewModel.setEvent(Event.ConfirmClicked) }

        binding.etAddress.apply {
            // The suggestion dropdown opens only after at least two characters are typed.
            setThreshold(2)
            setAdapter(adapterAddressSuggestions)
            // The adapter item at the tapped position is sent as the chosen suggestion.
            setOnItemClickListener { _, _, pos, _ ->
                viewModel.setEvent(Event.AddressSuggestionClicked(adapterAddressSuggestions.getItem(pos)))
            }

            // Unlike city, state and postal code, which use plain TextWatchers, address text is
            // reported through the shared debounced helper.
            afterTextChangedDebounceFocused { viewModel.setEvent(Event.AddressChanged(it.textOrEmpty())) }
        }

        // This also fires when render calls setText, so each rendered value comes back to the view
        // model as a CityChanged event; the same holds for state and postal code.
        binding.etCity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.setEvent(Event.CityChanged(s.textOrEmpty()))
            }
        })
        binding.etState.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.setEvent(Event.StateChanged(s.textOrEmpty()))
            }
        })
        binding.etPostalCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.setEvent(Event.PostalCodeChanged(s.textOrEmpty()))
            }
        })

        // The country field is not typed into; a tap asks the view model to open the country
        // picker.
        binding.etCountry.setOnClickListener { viewModel.setEvent(Event.CountryClicked) }

        // The picker must write its result under "selected_state_item", or nothing arrives here.
        setFragmentResultListener(REQUEST_KEY_STATE_SELECTION) { _, bundle ->
            val state: CountryState? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    // On API 33 and later the typed getParcelable is used; older versions read an
                    // untyped Parcelable and cast with as?, so a wrong type becomes null.
                    bundle.getParcelable(
                        "selected_state_item",
                        CountryState::class.java
                    )
                else
                    bundle.getParcelable<Parcelable>("selected_state_item") as? CountryState

            // A missing or mistyped state sends no event.
            state?.let { viewModel.setEvent(Event.StateSelected(it)) }
        }

        setFragmentResultListener(REQUEST_KEY_COUNTRY_SELECTION) { _, bundle ->
            val country: Country? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    bundle.getParcelable(
                        "selected_country_item",
                        Country::class.java
                    )
                else
                    bundle.getParcelable<Parcelable>("selected_country_item") as? Country

            // A missing or mistyped country sends no event.
            country?.let { viewModel.setEvent(Event.CountryChanged(it)) }
        }
        // System back sends the same event as the toolbar, so the view model alone decides between
        // GoBack and Dismiss.
        setOnSystemBackPressedCallback {
            viewModel.setEvent(Event.BackClicked)
        }

        // The keyboard opens only for an empty string: "" gives true, while null gives null ==
        // true, which is false, as does any non-empty address.
        if (viewModel.state.value.address?.isEmpty() == true) {
            binding.etAddress.showKeyboard()
        }
    }

    override fun render(state: State) {
        state.confirmEnabled.takeIfDiff { binding.btnConfirm.isEnabled = it }
        // loadingVisible and fullScreenLoadingIndicator drive the same view, so whichever changed
        // in this pass sets its visibility last.
        state.loadingVisible.takeIfDiff { binding.viewLoading.root.isVisible = it }
        state.fullScreenLoadingIndicator.takeIfDiff { binding.viewLoading.root.isVisible = it }
        state.isFormVisible.takeIfDiff { binding.cvForm.isVisible = it }
        // title holds a string resource id, resolved with getString.
        state.title.takeIfDiff { binding.toolbar.setTitle(getString(it)) }
        // Moving the selection to the text length puts the cursor at the end; a null value selects
        // position 0.
        state.state.takeIfDiff {
            binding.etState.setText(it)
            binding.etState.setSelection(it?.length ?: 0)
        }
        state.country.takeIfDiff {
            binding.etCountry.setText(it?.name)
        }
        state.city.takeIfDiff {
            binding.etCity.setText(it)
            binding.etCity.setSelection(it?.length ?: 0)
        }
        state.address.takeIfDiff {
            binding.etAddress.setText(it)
            binding.etAddress.setSelection(it?.length ?: 0)
        }
        state.postalCode.takeIfDiff {
            binding.etPostalCode.setText(it)
            binding.etPostalCode.setSelection(it?.length ?: 0)
        }

        state.country.takeIfDiff {
            binding.etCountry.setText(it?.name)
        }

        // When true, the field cannot be focused or typed into, and a tap sends StateClicked; when
        // false, typing is allowed and the click listener is removed.
        state.stateClickable.takeIfDiff {
            binding.etState.apply {
                isFocusable = !it
                isFocusableInTouchMode = !it
                isCursorVisible = !it

                setOnClickListener(if (it) object : View.OnClickListener {
                    override fun onClick(v: View) {
                        viewModel.setEvent(Event.StateClicked)
                    }
                } else null)
            }
        }

        state.addressSuggestions.takeIfDiff {
            adapterAddressSuggestions.setData(it)
            // Without this call, an open dropdown would keep showing the old suggestions.
            adapterAddressSuggestions.notifyDataSetChanged()
        }
    }

    override fun handleEffect(effect: Effect) {
        when (effect) {
            is Effect.GoBack -> {
                hideKeyboard()
                // A fragment result is set only when the effect carries a bundle; the back stack
                // is popped either way.
                effect.bundle?.let { setFragmentResult(REQUEST_KEY, it) }
                findNavController().popBackStack()
            }
            is Effect.Dismiss -> activity?.let {
                it.setResult(effect.result, effect.intent)
                it.finish()
            }
            is Effect.StateSelection -> {
                hideKeyboard()
                // The states list becomes an array wrapped in CountryStates so it can be passed as
                // a navigation argument, along with the key the listener in onViewCreated waits
                // on.
                findNavController().navigate(
                    ResidentialAddressFragmentDirections.actionStateSelection(
                        REQUEST_KEY_STATE_SELECTION,
                        CountryStates(effect.states.toTypedArray())
                    )
                )
            }
            is Effect.CountrySelection -> {
                hideKeyboard()
                findNavController().navigate(
                    ResidentialAddressFragmentDirections.actionCountrySelection(
                        REQUEST_KEY_COUNTRY_SELECTION
                    )
                )
            }
            is Effect.GoToPendingVerification -> findNavController().navigate(
                ResidentialAddressFragmentDirections.actionPendingVerification(
                    effect.garsavexSessionUrl
                )
            )
            is Effect.GoToFullSsnIncorrectError -> findNavController().navigate(
                ResidentialAddressFragmentDirections.actionFullSsnInvalid(
                    effect.kycFlow,
                    effect.personalInfoScreenData,
                    effect.residentialAddressScreenData
                )
            )
            is Effect.GoToStatus -> findNavController().navigate(
                ResidentialAddressFragmentDirections.actionVerificationStatus(effect.success, null)
            )
            is Effect.OpenGarsavexSdk -> garsavexSdkLauncher.launch(effect.sessionUrl)
        }
    }

    override fun createViewModelFactory(
        fragment: Fragment,
        injector: DKodein
    ): ResidentialAddressViewModelFactory = ResidentialAddressViewModelFactory(fragment, injector)

    /**
     * Asks each of the five fields to hide the keyboard, since any of them may hold focus.
     */
    private fun hideKeyboard() {
        binding.etCity.hideKeyboard()
        binding.etState.hideKeyboard()
        binding.etAddress.hideKeyboard()
        binding.etCountry.hideKeyboard()
        binding.etPostalCode.hideKeyboard()
    }

    sealed interface Result: Parcelable {
        @Parcelize
        data class FullSsnRequired(
            val message: String,
            val personalInfoScreenData: ValidatedPersonalInfoScreenData,
            val residentialAddressScreenData: ValidatedResidentialAddressScreenData
        ) : Result

        @Parcelize
        data class SsnInvalid(
            val message: String,
            val personalInfoScreenData: ValidatedPersonalInfoScreenData,
            val residentialAddressScreenData: ValidatedResidentialAddressScreenData
        ) : Result
    }

    companion object {
        /**
         * GoBack sends its bundle under this key; the two keys below connect each picker
         * navigation to its result listener.
         */
        const val REQUEST_KEY = "request_key_residental_add"
        const val EXTRA_RESULT = "extra_result"

        const val REQUEST_KEY_COUNTRY_SELECTION = "request_key_country"
        const val REQUEST_KEY_STATE_SELECTION = "request_key_state"
    }
}
