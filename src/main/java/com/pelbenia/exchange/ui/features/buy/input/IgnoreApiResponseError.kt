/*
 * No-op handler for an API response wrapping an empty Retrofit response: the argument is
 * discarded.
 */
package com.pelbenia.exchange.ui.features.buy.input

import com.pelbenia.network.ApiResponse

import retrofit2.Response

internal object IgnoreApiResponseError : (ApiResponse<Response<Unit>>) -> Unit {
    override fun invoke(response: ApiResponse<Response<Unit>>) = Unit
}
