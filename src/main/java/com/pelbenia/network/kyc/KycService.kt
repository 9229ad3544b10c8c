/*
 * Declares the Retrofit endpoints used by KycApi. Endpoints with a relative path resolve against
 * the Retrofit instance's base URL, while those taking @Url receive a full URL from the caller.
 * Only getGarsavexSession returns a Response wrapper, which exposes the status and error body. The
 * others return the parsed body, so a non-2xx status surfaces as an exception.
 */
package com.pelbenia.network.kyc

import com.pelbenia.network.kyc.request.PostUserInformationRequest
import com.pelbenia.network.kyc.request.PutSocialNumberRequest
import com.pelbenia.network.kyc.response.BiometricStatusResponse
import com.pelbenia.network.kyc.response.GetUserInformationResponse
import com.pelbenia.network.kyc.response.PostUserInformationResponse
import com.pelbenia.network.kyc.response.SardineSessionResponse
import com.pelbenia.network.kyc.response.GarsavexSessionResponse
import com.pelbenia.network.registration.model.Profile
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface KycService {

    @GET("session")
    suspend fun getGarsavexSession(
        @Query("quote_id") quoteId: String? = null,
        @Query("is_biometric") isBiometric: Boolean? = null,
        @Query("biometric_type") biometricType: String? = null
    ): Response<GarsavexSessionResponse>

    /**
     * quoteId has a default but biometricType does not, so callers must pass biometricType
     * explicitly, even as null.
     */
    @GET("long-poll-biometric-status")
    suspend fun getBiometricStatus(
        @Query("quote_id") quoteId: String? = null,
        @Query("biometric_type") biometricType: String?
    ): BiometricStatusResponse

    @GET("user-information")
    suspend fun getUserInformation(): GetUserInformationResponse

    @GET
    suspend fun getSardineSession(
        @Url url: String,
    ): SardineSessionResponse

    /**
     * The PUT response is parsed as the updated Profile rather than a KYC-specific response type.
     */
    @PUT
    suspend fun updateSocialNumber(
        @Url url: String,
        @Body putSocialNumberRequest: PutSocialNumberRequest
    ): Profile

    @POST
    suspend fun postUserInformation(
        @Url url: String,
        @Body postUserInformationRequest: PostUserInformationRequest
    ): PostUserInformationResponse

}
