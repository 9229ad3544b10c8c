/*
 * Wraps each KycService call in a try block so callers always receive an ApiResponse value instead
 * of an exception. Successful calls become ApiResponse.Success, and any thrown exception is passed
 * with the context to responseMapper.mapErrorToApiResponse. The three Garsavex methods differ from
 * the rest: they get a Retrofit Response, so a non-2xx status is read from errorBody() and mapped
 * without throwing. The other calls return the body directly, so HTTP failures arrive as
 * exceptions. postUserInformation turns nullable form fields into a request, using
 * formatDateOfBirth for the birth date.
 */
package com.pelbenia.network.kyc

import android.content.Context
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.exchange.response.QuoteResponse
import com.pelbenia.network.kyc.request.PostUserInformationRequest
import com.pelbenia.network.kyc.request.PutSocialNumberRequest
import com.pelbenia.network.kyc.response.BiometricStatusResponse
import com.pelbenia.network.kyc.response.GetUserInformationResponse
import com.pelbenia.network.kyc.response.PostUserInformationResponse
import com.pelbenia.network.kyc.response.SardineSessionResponse
import com.pelbenia.network.kyc.response.GarsavexSessionResponse
import com.pelbenia.network.registration.model.Profile
import com.pelbenia.network.registration.type.SsnStatus
import com.pelbenia.network.utils.PelbeNiaApiResponseMapper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class KycApi(
    private val context: Context,
    private val service: KycService,
    private val responseMapper: PelbeNiaApiResponseMapper
) {

    /**
     * Garsavex session for plain KYC: no quote and not biometric, so Retrofit leaves the null query
     * parameters out of the request.
     */
    suspend fun getGarsavexSessionForKyc() = try {
        val response = service.getGarsavexSession(null, isBiometric = false, biometricType = null)

        if (response.isSuccessful) {
            // body() is nullable, so a successful response with no body yields Success carrying
            // null.
            ApiResponse.Success(response.body())
        } else {
            // Only non-2xx responses reach this branch; network or parsing failures go to the
            // catch block instead.
            responseMapper.mapErrorBodyToApiResponse(context, response.errorBody())
        }
    } catch (ex: Exception) {
        responseMapper.mapErrorToApiResponse(context, ex)
    }

    /**
     * The quote's id ties the liveness session to that specific quote, and the "buy" type marks it
     * as a purchase check.
     */
    suspend fun getGarsavexSessionForLivenessCheck(quoteResponse: QuoteResponse) = try {
        val response = service.getGarsavexSession(
            quoteResponse.quoteId,
            isBiometric = true,
            biometricType = "buy"
        )

        if (response.isSuccessful) {
            ApiResponse.Success(response.body())
        } else {
            responseMapper.mapErrorBodyToApiResponse(context, response.errorBody())
        }
    } catch (ex: Exception) {
        responseMapper.mapErrorToApiResponse(context, ex)
    }

    /**
     * Uses no quote and the "pending_limits" type, unlike the liveness variant.
     */
    suspend fun getGarsavexSessionForBioAuth() = try {
        val response = service.getGarsavexSession(
            null,
            isBiometric = true,
            biometricType = "pending_limits"
        )

        if (response.isSuccessful) {
            ApiResponse.Success(response.body())
        } else {
            responseMapper.mapErrorBodyToApiResponse(context, response.errorBody())
        }
    } catch (ex: Exception) {
        responseMapper.mapErrorToApiResponse(context, ex)
    }

    /**
     * The service returns the body type, not Response, so an error status throws and is mapped in
     * the catch block, never through errorBody.
     */
    suspend fun getBiometricStatus(quoteId: String? = null, biometricType: String?) = try {
        val response = service.getBiometricStatus(quoteId, biometricType)
        ApiResponse.Success(response)
    } catch (ex: Exception) {
        responseMapper.mapErrorToApiResponse(context, ex)
    }

    suspend fun getUserInformation() = try {
        val response = service.getUserInformation()
        ApiResponse.Success(response)
    } catch (ex: Exception) {
        responseMapper.mapErrorToApiResponse(context, ex)
    }

    suspend fun getSardineSession() = try {
        // An absolute URL passed via @Url replaces the Retrofit base URL for this request.
        val response = service.getSardineSession("https://api.wallet-backend.example/blocksatoshi/one/v3/sardine/session")
        ApiResponse.Success(response)
    } catch (ex: Exception) {
        responseMapper.mapErrorToApiResponse(context, ex)
    }

    suspend fun updateSocialNumber(ssn: String?) = try {
        // A null ssn is sent as an empty string, not left out of the body.
        val request = PutSocialNumberRequest(ssn.orEmpty())
        val updateSocialNumberResponse = service.updateSocialNumber("https://api.wallet-backend.example/blocksatoshi/one/v3/kyc/ssn", request)
        ApiResponse.Success(updateSocialNumberResponse)
    } catch (ex: Exception) {
        responseMapper.mapErrorToApiResponse(context, ex)
    }

    /**
     * A new formatter is built on each call, so no SimpleDateFormat instance, which is not
     * thread-safe, is shared.
     */
    fun formatDateOfBirth(dateOfBirth: Date): String {
        val formatter = SimpleDateFormat(DATE_FORMAT).apply {
            // Formatting in UTC keeps the calendar day stable: a Date at 1990-05-01T00:00Z would
            // print as 1990-04-30 on a device at UTC-5 without this.
            timeZone = TimeZone.getTimeZone("UTC")
        }
        return formatter.format(dateOfBirth)
    }

    suspend fun postUserInformation(
        firstName: String?,
        lastName: String?,
        nationality: String?,
        dateOfBirth: Date,
        address: String?,
        city: String?,
        zip: String?,
        state: String?,
        ssn: String?,
        ssnType: SsnStatus?,
        country: String?,
        skipVerification: Boolean? = null
    ) = try {

        // Most text fields become empty strings when null. ssn, state and skipVerification stay
        // nullable, and a missing ssnType falls back to SsnStatus.NONE.
        val request = PostUserInformationRequest(
            firstName = firstName.orEmpty(),
            lastName = lastName.orEmpty(),
            dateOfBirth = formatDateOfBirth(dateOfBirth),
            nationality = nationality.orEmpty(),
            ssn = ssn,
            ssnType = ssnType ?: SsnStatus.NONE,
            address = address.orEmpty(),
            city = city.orEmpty(),
            zip = zip.orEmpty(),
            country = country.orEmpty(),
            state = state,
            skipVerification = skipVerification
        )

        val postUserInformationResponse = service.postUserInformation("https://api.wallet-backend.example/blocksatoshi/one/v3/kyc/user-information", request)
        ApiResponse.Success(postUserInformationResponse)
    } catch (ex: Exception) {
        responseMapper.mapErrorToApiResponse(context, ex)
    }

    companion object {
        /**
         * Produces strings such as "1990-05-01", with a four-digit year and zero-padded month and
         * day.
         */
        const val DATE_FORMAT = "yyyy-MM-dd"
    }

}
