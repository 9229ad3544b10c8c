package com.zalmefen.util

/**
 * Turns a human-readable target (a domain name) into a wallet address for a currency.
 */
interface AddressResolverService {
    suspend fun resolveAddress(
        target: String,
        currencyCode: String,
        nativeCurrencyCode: String
    ): AddressResult
}

/**
 * What a lookup found: an address (with the destination tag some chains need), nothing for that
 * currency, an unusable target, or a lookup service that could not answer.
 */
sealed class AddressResult {
    data class Success(val address: String, val tag: String?) : AddressResult()
    object NoAddress : AddressResult()
    object Invalid : AddressResult()
    object ExternalError : AddressResult()
}
