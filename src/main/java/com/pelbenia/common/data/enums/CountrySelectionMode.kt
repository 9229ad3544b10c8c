/*
 * Names two country selection modes; the enum carries no behaviour of its own.
 */
package com.pelbenia.common.data.enums

enum class CountrySelectionMode {
    LIVING_COUNTRY,
    PHONE_NUMBER_COUNTRY
}
