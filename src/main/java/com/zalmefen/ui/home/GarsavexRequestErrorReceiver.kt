/*
 * Turns a failed session request into an OnGarsavexRequestError event on the producer scope. Error
 * subtypes other than Api and Internal send nothing.
 */
package com.zalmefen.ui.home

import android.content.Context
import com.pelbenia.common.utils.trySendSafe
import com.pelbenia.network.ApiResponse
import kotlinx.coroutines.channels.ProducerScope

internal class GarsavexRequestErrorReceiver(
    private val scope: ProducerScope<HomeScreen.E>,
    private val context: Context
) : (ApiResponse.Error) -> Unit {
    override fun invoke(error: ApiResponse.Error) {
        if (error is ApiResponse.Error.Api) {
            scope.trySendSafe(HomeScreen.E.OnGarsavexRequestError(error.message))
        } else if (error is ApiResponse.Error.Internal) {
            // Internal errors hold a string resource id, which the context turns into text here.
            scope.trySendSafe(HomeScreen.E.OnGarsavexRequestError(context.getString(error.message)))
        }
    }
}
