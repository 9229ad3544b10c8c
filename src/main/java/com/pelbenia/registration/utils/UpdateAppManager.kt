/*
 * Fetches the newest app version from AppVersionApi and compares it with a fixed build code. Call
 * updateLatestVersion first; until then latestVersion is null, so no update is reported and
 * isForceUpdate is false.
 */
package com.pelbenia.registration.utils

import com.pelbenia.network.ApiResponse
import com.pelbenia.network.appversion.AppVersionApi

class UpdateAppManager(private val appVersionApi: AppVersionApi) {
    private var latestVersion: String? = null
        private set

    private var forceUpdate = false

    fun latestVersion(): String? = latestVersion

    /**
     * A latest version of "5123003" gives true and "5123002" gives false; a non-numeric version
     * makes toInt throw.
     */
    fun appUpdateRequired(): Boolean {
        // 5123002 is the version code of the installed build
        return latestVersion != null && 5123002 < latestVersion!!.toInt()
    }

    val isForceUpdate: Boolean
        get() = forceUpdate

    /**
     * Only a Success response changes the fields. Any other response keeps the earlier values, and
     * null data makes requireNotNull throw.
     */
    suspend fun updateLatestVersion() {
        val versionResponse = appVersionApi.getLatestAppVersion()
        if (versionResponse is ApiResponse.Success) {
            latestVersion = requireNotNull(versionResponse.data).version
            forceUpdate = requireNotNull(versionResponse.data).forceUpdate
        }
    }
}
