/*
 * Declares the Retrofit endpoints for two-factor settings, TOTP and email setup, recovery codes,
 * and method changes. Each method is a suspend call whose path is resolved against the Retrofit
 * base URL. Request objects are turned into JSON by the configured converter. Methods that return
 * a parsed type or a ResponseBody throw on a non-2xx status. updateSettings instead returns the
 * raw Response, so its caller must check the status.
 */
package com.pelbenia.network.twofactorauth

import com.pelbenia.network.twofactorauth.request.ConfirmAuthCodeRequest
import com.pelbenia.network.twofactorauth.request.ConfirmAuthUpdateCodeRequest
import com.pelbenia.network.twofactorauth.request.RequestEmailChallengeRequest
import com.pelbenia.network.twofactorauth.request.UpdateSettingsRequest
import com.pelbenia.network.twofactorauth.response.TwoFactorExchangeResponse
import com.pelbenia.network.twofactorauth.response.TwoFactorGetRecoveryCodesResponse
import com.pelbenia.network.twofactorauth.response.TwoFactorSettingsResponse
import com.pelbenia.network.twofactorauth.response.TwoFactorTotpResponse

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT

interface TwoFactorAuthService {

    @GET("2fa/settings")
    suspend fun getSettings(): TwoFactorSettingsResponse

    @PUT("2fa/settings")
    suspend fun updateSettings(@Body request: UpdateSettingsRequest): Response<ResponseBody>

    @GET("2fa/totp/recovery")
    suspend fun getRecoveryCodes(): TwoFactorGetRecoveryCodesResponse

    @POST("2fa/exchange")
    suspend fun validateAuthChangeCode(@Body request: ConfirmAuthCodeRequest): TwoFactorExchangeResponse

    @HTTP(method = "DELETE", path = "2fa", hasBody = true)
    suspend fun disableTwoFactor(@Body request: ConfirmAuthUpdateCodeRequest): ResponseBody

    @PUT("2fa/totp/confirm")
    suspend fun validateTotpAuthCode(@Body request: ConfirmAuthCodeRequest): ResponseBody

    @PUT("2fa/totp")
    suspend fun confirmTotpAuthSetup(@Body request: ConfirmAuthUpdateCodeRequest): TwoFactorTotpResponse

    @PUT("2fa/email")
    suspend fun confirmEmailAuthSetup(@Body request: ConfirmAuthUpdateCodeRequest): ResponseBody

    @POST("2fa/change")
    suspend fun requestAuthMethodChange(): ResponseBody

    /**
     * This is sent as a DELETE, yet the response body is still parsed into the recovery codes
     * type.
     */
    @DELETE("2fa/totp/recovery")
    suspend fun resetRecoveryCodes():TwoFactorGetRecoveryCodesResponse

    @POST("2fa/email/request")
    suspend fun requestEmailChallenge(@Body request: RequestEmailChallengeRequest): ResponseBody
}
