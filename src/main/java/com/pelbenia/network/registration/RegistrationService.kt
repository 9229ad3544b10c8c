/*
 * Declares the Retrofit endpoints for registration, email confirmation, passwords, sign-in and
 * sign-out, the profile, the phone number and the country list. Each call is a suspend function,
 * and its relative path resolves against the client's base URL. Calls returning Response<Unit>
 * report the HTTP status without decoding a body, while those returning a model type decode the
 * body directly.
 */
package com.pelbenia.network.registration

import com.pelbenia.network.PelbeNiaApiResponse
import com.pelbenia.network.registration.model.Profile
import com.pelbenia.network.registration.request.AssociateConfirmRequest
import com.pelbenia.network.registration.request.AssociateEmailRequest
import com.pelbenia.network.registration.request.ResetPasswordRequest
import com.pelbenia.network.registration.request.SetPasswordRequest
import com.pelbenia.network.registration.request.SignInRequest
import com.pelbenia.network.registration.request.UpdatePhoneNumberRequest
import com.pelbenia.network.registration.response.AssociateEmailResponse
import com.pelbenia.network.registration.response.CountriesResponse
import com.pelbenia.network.registration.response.SignInResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface RegistrationService {

    /**
     * The caller's headers are sent along with the email request body, and signIn takes headers
     * the same way.
     */
    @POST("wallet/auth/register")
    suspend fun register(@HeaderMap headers: Map<String, String>, @Body request: AssociateEmailRequest):
            PelbeNiaApiResponse<AssociateEmailResponse>

    @POST("wallet/auth/confirm_email")
    suspend fun verifyEmail(@Body request: AssociateConfirmRequest): Response<Unit>

    @POST("wallet/auth/resend-email")
    suspend fun resendEmailChallenge(): Response<Unit>

    @POST("wallet/auth/password/set")
    suspend fun setPassword(@Body request: SetPasswordRequest): Response<Unit>

    @POST("wallet/auth/password/reset")
    suspend fun resetPassword(@Body request: ResetPasswordRequest): Response<Unit>

    @POST("wallet/auth/login")
    suspend fun signIn(@HeaderMap headers: Map<String, String>, @Body request: SignInRequest):
            PelbeNiaApiResponse<SignInResponse?>

    @DELETE("one/auth/profile")
    suspend fun deleteProfile()

    /**
     * Both query parameters default to null, and Retrofit leaves a null query parameter out of the
     * URL, so a plain call sends neither.
     */
    @GET("wallet/auth/v5/profile")
    suspend fun getProfile(@Query("second_factor_code") secondFactorCode: String? = null, @Query("second_factor_backup") secondFactorBackup: String? = null): Profile?

    @POST("one/auth/logout")
    suspend fun signOut(): Response<Unit>

    @PUT("wallet/2fa/phone")
    suspend fun updatePhoneNumber(@Body request: UpdatePhoneNumberRequest): Response<Unit>

    /**
     * The annotation gives no path, so the address comes from url at call time, and locale is
     * added as the _locale query parameter.
     */
    @GET
    suspend fun getCountries(@Url url: String, @Query("_locale") locale: String): CountriesResponse
}
