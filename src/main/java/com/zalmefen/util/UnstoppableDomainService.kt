/*
 * Resolves a target name to an address for one currency through a BdbService lookup. It then maps
 * the service's outcome onto AddressResult cases.
 */
package com.zalmefen.util

import com.zalmefen.logger.Logger
import drewcarlson.blockset.BdbAddress
import drewcarlson.blockset.BdbAddresses
import drewcarlson.blockset.BdbAddressesError
import drewcarlson.blockset.BdbService

class UnstoppableDomainService(private val bdbService: BdbService) : AddressResolverService {

    override suspend fun resolveAddress(
        target: String,
        currencyCode: String,
        nativeCurrencyCode: String
    ): AddressResult {
        // Only currencyCode is sent, wrapped in a one-element array.
        return when (val result = bdbService.addressLookup(target, arrayOf(currencyCode))) {
            is BdbAddresses -> {
                // Only the first entry is checked, and first() throws if the list is empty.
                val addr = result.embedded.addresses.first()
                when (addr.status) {
                    // A SUCCESS status with a null address still yields NoAddress.
                    BdbAddress.Status.SUCCESS ->
                        addr.address?.let { AddressResult.Success(it, null) }
                            ?: AddressResult.NoAddress
                    // This maps to the same result as a failed lookup, so callers cannot tell the
                    // two apart.
                    BdbAddress.Status.BLOCKCHAIN_IS_DOWN -> AddressResult.ExternalError
                    else -> AddressResult.Invalid
                }
            }
            is BdbAddressesError -> {
                // The message includes the error object's string form.
                Logger.error("Address lookup failed: $result")
                AddressResult.ExternalError
            }
        }
    }
}
