/*
 * Routes each personal-information screen event to one abstract callback, so an implementer
 * overrides the typed on... methods instead of matching on Event itself. handleEvent is the single
 * entry point that PelbeNiaEventHandler calls. It unpacks each event's payload before making the
 * call.
 */
package com.pelbenia.kyc.ui.features.personalinformation

import com.pelbenia.common.ui.base.PelbeNiaEventHandler
import com.pelbenia.kyc.ui.features.personalinformation.PersonalInformationContract.Event
import com.pelbenia.network.registration.model.Country

interface PersonalInformationEventHandler : PelbeNiaEventHandler<Event> {

    override fun handleEvent(event: Event) {
        when (event) {
            is Event.LoadProfile -> onLoadProfile()
            is Event.DateClicked -> onDateClicked()
            is Event.ConfirmClicked -> onConfirmClicked()
            is Event.SkipClicked -> onSkipClicked()
            is Event.NameChanged -> onNameChanged(event.name)
            is Event.DateChanged -> onDateChanged(event.date)
            is Event.InfoSsnClicked -> onInfoSsnClicked()
            is Event.NationalityClicked -> onNationalityClicked()
            is Event.LastNameChanged -> onLastNameChanged(event.lastName)
            is Event.NationalityChanged -> onNationalityChanged(event.nationality)
            is Event.FullSocialNumberChanged -> onFullSocialNumberChanged(event.socialNumber.orEmpty())
            is Event.Last4SocialNumberChanged -> onLast4SocialNumberChanged(event.socialNumber.orEmpty())
            is Event.ResidentialAddressResultReceived -> onResidentialAddressResultReceived(event)
        }
    }

    fun onLoadProfile()

    fun onDateClicked()

    fun onConfirmClicked()

    fun onSkipClicked()

    fun onNameChanged(name: String)

    fun onDateChanged(date: Long)

    fun onInfoSsnClicked()

    fun onNationalityClicked()

    fun onLastNameChanged(lastName: String)

    fun onNationalityChanged(nationality: Country)

    fun onFullSocialNumberChanged(socialNumber: String)

    fun onLast4SocialNumberChanged(socialNumber: String)

    fun onResidentialAddressResultReceived(event: Event.ResidentialAddressResultReceived)
}
