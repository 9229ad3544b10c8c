/*
 * Backs a country picker: it loads countries from the registration API, puts the US entry first,
 * and in phone-number mode adds each country's dialing code to its name. The loaded list is kept
 * in state beside the adapter items built from it, and search input narrows the items by name. A
 * pick or a back press is sent as a Back effect carrying the request key from the navigation
 * arguments.
 */
package com.pelbenia.registration.ui.features.countryselection

import androidx.lifecycle.SavedStateHandle

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.pelbenia.common.data.enums.CountrySelectionMode
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.common.ui.base.PelbeNiaViewModel
import com.pelbenia.common.utils.FlagUtil
import com.pelbenia.common.utils.toBundle
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.registration.RegistrationApi
import com.pelbenia.network.registration.model.Country

class CountrySelectionViewModel(
    savedStateHandle: SavedStateHandle,
    val flagUtil: FlagUtil,
    private val registrationApi: RegistrationApi,
    private val phoneNumberUtil: PhoneNumberUtil
) : PelbeNiaViewModel<CountrySelectionContract.State, CountrySelectionContract.Event, CountrySelectionContract.Effect>(
    savedStateHandle
), CountrySelectionEventHandler {

    /**
     * Filled by parseArguments, which must have run before any handler reads the request key or
     * mode, or the lateinit access throws.
     */
    private lateinit var arguments: CountrySelectionFragmentArgs

    override fun parseArguments(savedStateHandle: SavedStateHandle) {
        arguments = CountrySelectionFragmentArgs.fromBundle(savedStateHandle.toBundle())
    }

    override fun createInitialState() =
        CountrySelectionContract.State()

    override fun onBackClicked() {
        // The request key is answered with a null country to mark that nothing was picked.
        setEffect { CountrySelectionContract.Effect.Back(arguments.requestKey, null) }
    }

    override fun onCountrySelected(country: Country) {
        setEffect { CountrySelectionContract.Effect.Back(arguments.requestKey, country) }
    }

    override fun onSearchChanged(query: String?) {
        // The search text is stored before filtering because applyFilters reads it from the
        // current state; a null query becomes an empty string, which matches every country that
        // has a name.
        setState { copy(search = query.orEmpty()) }
        applyFilters()
    }

    override fun onLoadCountries() {
        callApi({ copy(isLoading = true) }, { copy(isLoading = false) }, {
            registrationApi.getCountries()
        }, { response ->
            when (response) {
                is ApiResponse.Success -> {

                    val us = response.data!!.find { it.isUs() }

                    val countries = ArrayList(response.data!!)

                    // US is listed first
                    if (us != null) {
                        // The US entry now appears twice, and both copies stay equal after the
                        // phone-prefix mapping; the distinct call below keeps the first of equal
                        // entries, so the copy at index 0 stays and the later one is dropped.
                        countries.add(0, us)
                    }

                    val assembledCountries = when (arguments.mode) {
                        CountrySelectionMode.LIVING_COUNTRY -> {
                            countries
                        }
                        CountrySelectionMode.PHONE_NUMBER_COUNTRY -> {
                            getCountriesWithPhoneNumberPrefix(countries)
                        }
                    }.distinct()

                    setState {
                        copy(
                            countries = assembledCountries,
                            items = assembledCountries.map { country ->
                                CountrySelectionAdapter.Item(
                                    flagUtil.getDrawableId(country.code),
                                    country
                                )
                            }
                        )
                    }
                }
                is ApiResponse.Error.Api -> {
                    // Api errors carry message text and Internal errors carry a string resource,
                    // so each kind gets its own effect.
                    setEffect { PelbeNiaUiEffect.ShowError(response.message) }
                }
                is ApiResponse.Error.Internal -> {
                    setEffect { PelbeNiaUiEffect.ShowErrorRes(response.message) }
                }
            }
        })
    }

    private fun getCountriesWithPhoneNumberPrefix(countries: ArrayList<Country>): List<Country> = countries.map {

        // The region code is uppercased for PhoneNumberUtil; for example "us" gives 1 and a name
        // becomes "+1 United States", while a region it does not know gives 0.
        val phoneCountryCode = phoneNumberUtil.getCountryCodeForRegion(it.code.uppercase())
        // A missing name stays missing, so the shown name still falls back from the localized
        // one to the original.
        val newName = it.originalName?.let { name -> "+$phoneCountryCode $name" }
        val newNameLocalized = it.localizedName?.let { name -> "+$phoneCountryCode $name" }

        it.copy(originalName = newName, localizedName = newNameLocalized)
    }

    private fun applyFilters() {
        setState {
            // Matching ignores case and uses the displayed name; a country with a null name never
            // matches, and an empty search keeps all the others.
            val filteredCountries = currentState.countries.filter { country ->
                country.name?.contains(currentState.search, true)
                    ?: false
            }.distinct()
            copy(
                items = filteredCountries.map { country ->
                    CountrySelectionAdapter.Item(
                        flagUtil.getDrawableId(country.code),
                        country
                    )
                }
            )
        }
    }
}
