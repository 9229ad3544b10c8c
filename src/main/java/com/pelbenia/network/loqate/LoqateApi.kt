/*
 * Wraps the two service calls so that callers get an ApiResponse rather than an exception. The
 * search keeps only entries typed as addresses, and the retrieve call yields the first detailed
 * record. Both calls send the same key.
 */
package com.pelbenia.network.loqate

import com.pelbenia.network.ApiResponse
import com.pelbenia.network.loqate.model.LoqateAddress
import com.pelbenia.network.loqate.model.LoqateAddressDetails
import kotlin.coroutines.cancellation.CancellationException

private const val LOQATE_API_KEY = "YOUR_LOQATE_API_KEY"

class LoqateApi(private val service: LoqateService) {
    suspend fun findAddresses(text: String, countryCode: String?): ApiResponse<List<LoqateAddress>?> {
        return try {
            // A null code gives a null list, which Retrofit leaves out of the query.
            val countries = if (countryCode != null) listOf(countryCode) else null
            val response = service.findAddresses(LOQATE_API_KEY, text, countries)
            ApiResponse.Success(response.items.filter { it.isAddress() })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other exception, from the network or from parsing, becomes an Api error.
            ApiResponse.Error.Api(
                code = null,
                message = e.message ?: "Unknown error",
                originalResponse = null
            )
        }
    }

    suspend fun retrieveAddress(addressId: String): ApiResponse<LoqateAddressDetails?> {
        return try {
            val response = service.retrieveAddress(LOQATE_API_KEY, addressId)
            // An empty item list gives Success(null), not an error.
            ApiResponse.Success(response.items.firstOrNull())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResponse.Error.Api(
                code = null,
                message = e.message ?: "Unknown error",
                originalResponse = null
            )
        }
    }
}
