/*
 * Plain holder pairing an icon value with a country's ISO and dialing codes.
 */
package com.pelbenia.network.registration.model

class CountryPhoneData(val icon: Int, val countryIsoCode: String, val countryDialingCode: String)
