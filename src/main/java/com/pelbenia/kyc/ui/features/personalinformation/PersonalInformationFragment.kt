/*
 * Shows the personal-information form, turns each edit, click and picker result into an Event for
 * the view model, then draws the State it sends back and carries out its Effects. Control runs one
 * way: view listeners call setEvent, and the view model answers through render and handleEffect.
 * Country and residential-address results come back as fragment results under request keys, and
 * onViewCreated registers their listeners before it sends LoadProfile. Text fields are written
 * only through setTextIfDiff, so state that echoes the user's own typing does not reset the field
 * or move the cursor.
 */
package com.pelbenia.kyc.ui.features.personalinformation

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.datepicker.MaterialDatePicker
import com.pelbenia.common.ui.base.PelbeNiaDIFragment
import com.pelbenia.common.ui.dialog.InfoDialog
import com.pelbenia.kyc.R
import com.pelbenia.kyc.data.model.KycFlow
import com.pelbenia.kyc.databinding.FragmentPersonalInformationBinding
import com.pelbenia.kyc.ui.features.personalinformation.PersonalInformationContract.Effect
import com.pelbenia.kyc.ui.features.personalinformation.PersonalInformationContract.Event
import com.pelbenia.kyc.ui.features.personalinformation.PersonalInformationContract.State
import com.pelbenia.kyc.ui.features.residentialaddress.ResidentialAddressFragment
import com.pelbenia.network.registration.model.Country
import org.kodein.di.DKodein
import java.util.Calendar
import java.util.Locale

/**
 * First KYC screen: name, date of birth, nationality and, for US nationals, the SSN. Internal
 * because its view model is.
 */
internal class PersonalInformationFragment :
    PelbeNiaDIFragment<State, Event, Effect, PersonalInformationViewModel>() {

    /**
     * Bound in onViewCreated, and render and handleEffect read it, so neither may run before the
     * view exists.
     */
    private lateinit var binding: FragmentPersonalInformationBinding

    override val viewModel: PersonalInformationViewModel by viewModels()

    /**
     * Inflated without attaching to the container; the binding is made from this view in
     * onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_personal_information, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPersonalInformationBinding.bind(view)

        with(binding) {
            // The back arrow closes the whole hosting activity rather than popping this screen.
            toolbar.setBackButtonClickListener { requireActivity().finish() }
            // Skipping leads to the express-skipped screen, which only the express flow offers.
            toolbar.findViewById<View>(com.pelbenia.common.R.id.btn_skip)?.isVisible =
                PersonalInformationFragmentArgs.fromBundle(requireArguments()).kycFlow == KycFlow.EXPRESS
            // The listener is set even when the skip button is hidden, so the event can only come
            // from the express flow.
            toolbar.setSkipButtonClickListener { viewModel.setEvent(Event.SkipClicked) }

            // A null editable is sent as an empty string, so the view model never gets a null
            // name.
            etName.doAfterTextChanged { viewModel.setEvent(Event.NameChanged(it?.toString().orEmpty())) }
            etLastName.doAfterTextChanged { viewModel.setEvent(Event.LastNameChanged(it?.toString().orEmpty())) }
            // The day, month and year fields all open the same date picker when tapped.
            listOf(etDay, etMonth, etYear).forEach { field ->
                field.setOnClickListener { viewModel.setEvent(Event.DateClicked) }
            }
            etNationality.setOnClickListener { viewModel.setEvent(Event.NationalityClicked) }
            // Unlike the name fields, the SSN events pass null on through when the editable is
            // null.
            viewEnterSsn.doAfterTextChanged { viewModel.setEvent(Event.Last4SocialNumberChanged(it?.toString())) }
            etFullSsn.doAfterTextChanged { viewModel.setEvent(Event.FullSocialNumberChanged(it?.toString())) }
            btnInfoSsn.setOnClickListener { viewModel.setEvent(Event.InfoSsnClicked) }
            btnConfirm.setOnClickListener { viewModel.setEvent(Event.ConfirmClicked) }
        }

        // On API 33 and up the type-checked getParcelable is used; older versions read an untyped
        // Parcelable and cast it, so anything that is not a Country becomes null.
        setFragmentResultListener(REQUEST_KEY_COUNTRY_SELECTION) { _, bundle ->
            val country: Country? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    bundle.getParcelable("selected_country_item", Country::class.java)
                else
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>("selected_country_item") as? Country
            // A missing or wrong-typed country sends no event, so the nationality stays as it was.
            country?.let { viewModel.setEvent(Event.NationalityChanged(it)) }
        }
        // The address screen hands back the data entered so far when the server asks for the SSN
        // again.
        setFragmentResultListener(ResidentialAddressFragment.REQUEST_KEY) { _, bundle ->
            viewModel.setEvent(Event.ResidentialAddressResultReceived(bundle))
        }

        // Sent each time the view is created, which includes coming back from the back stack and a
        // configuration change.
        viewModel.setEvent(Event.LoadProfile)
    }

    override fun render(state: State) {
        // The initial spinner and the form are never visible together.
        state.initialLoadingVisible.takeIfDiff {
            binding.loadingIndicator.isVisible = it
            binding.content.isVisible = !it
        }
        (state.loadingVisible || state.fullScreenLoadingIndicator).takeIfDiff { binding.viewLoading.root.isVisible = it }
        state.confirmEnabled.takeIfDiff { binding.btnConfirm.isEnabled = it }
        state.name.takeIfDiff { binding.etName.setTextIfDiff(it) }
        state.lastName.takeIfDiff { binding.etLastName.setTextIfDiff(it) }
        state.dateOfBirth.takeIfDiff {
            // Calendar.MONTH counts from zero, hence the +1. Locale.US keeps the digits Western,
            // so 5 March gives "05" and "03", and the year is not padded. A null date sets null,
            // which empties all three fields.
            binding.etDay.setText(it?.let { date -> "%02d".format(Locale.US, date.get(Calendar.DAY_OF_MONTH)) })
            binding.etMonth.setText(it?.let { date -> "%02d".format(Locale.US, date.get(Calendar.MONTH) + 1) })
            binding.etYear.setText(it?.get(Calendar.YEAR)?.toString())
        }
        // A null nationality empties the field.
        state.nationality.takeIfDiff { binding.etNationality.setText(it?.name) }
        state.ssnInfoViewVisible.takeIfDiff {
            binding.tvSection3.isVisible = it
            binding.btnInfoSsn.isVisible = it
        }
        state.last4SocialNumberViewVisible.takeIfDiff { binding.viewEnterSsn.isVisible = it }
        state.fullSocialNumberViewVisible.takeIfDiff { binding.tilFullSsn.isVisible = it }
        // A null SSN is drawn as empty text.
        state.socialNumberLast4.takeIfDiff { binding.viewEnterSsn.setTextIfDiff(it.orEmpty()) }
        state.socialNumberFull.takeIfDiff { binding.etFullSsn.setTextIfDiff(it.orEmpty()) }
    }

    override fun handleEffect(effect: Effect) {
        when (effect) {
            is Effect.DateSelection -> {
                // The picker works in UTC days, as does the view model's date of birth.
                val picker = MaterialDatePicker.Builder.datePicker()
                    .setSelection(effect.date?.timeInMillis)
                    .build()
                // The picker hands back its selection as milliseconds, and that value goes
                // unchanged into DateChanged.
                picker.addOnPositiveButtonClickListener { viewModel.setEvent(Event.DateChanged(it)) }
                // Shown under a fixed tag in the child fragment manager.
                picker.show(childFragmentManager, DATE_PICKER_TAG)
            }
            is Effect.CountrySelection -> findNavController().navigate(
                PersonalInformationFragmentDirections.actionCountrySelection(REQUEST_KEY_COUNTRY_SELECTION)
            )
            is Effect.GoToKycExpressSkipped -> findNavController().navigate(
                PersonalInformationFragmentDirections.actionKycExpressSkipped()
            )
            is Effect.Dismiss -> activity?.let {
                // The result code is set before finish so the caller receives it.
                it.setResult(effect.resultCode)
                it.finish()
            }
            is Effect.InfoDialog -> InfoDialog.newInstance(effect.args).show(childFragmentManager)
            is Effect.GoToResidentialAddress -> findNavController().navigate(
                PersonalInformationFragmentDirections.actionResidentialAddress(
                    kycFlow = effect.kycFlow,
                    personalInfoScreenData = effect.personalInfoScreenData,
                    residentialAddressScreenInitialData = effect.residentialAddressScreenInitialData
                )
            )
        }
    }

    /**
     * Supplies the factory that builds this screen's view model.
     */
    override fun createViewModelFactory(fragment: Fragment, injector: DKodein) =
        PersonalInformationViewModelFactory(fragment, injector)

    /**
     * The watchers send every edit to the view model, which renders it back; writing only a
     * different text keeps the cursor where the user is typing.
     */
    private fun EditText.setTextIfDiff(value: String) {
        // Typing "Jo" comes back as state "Jo" and nothing is written. A different value, such as
        // a loaded profile name, replaces the text and puts the cursor at its end.
        if (text?.toString() != value) {
            setText(value)
            setSelection(value.length)
        }
    }

    companion object {
        /**
         * The country picker gets this key and the listener above waits on it, so the two must use
         * the same string.
         */
        const val REQUEST_KEY_COUNTRY_SELECTION = "request_key_country"
        private const val DATE_PICKER_TAG = "date_of_birth_picker"
    }
}
