/*
 * Declares one suspending Retrofit GET request to the relative path latest_app_version.
 */
package com.pelbenia.network.appversion

import com.pelbenia.network.appversion.response.LatestAppVersionResponse
import retrofit2.http.GET

interface AppVersionService {

    @GET("latest_app_version")
    suspend fun getLatestAppVersion(): LatestAppVersionResponse
}
