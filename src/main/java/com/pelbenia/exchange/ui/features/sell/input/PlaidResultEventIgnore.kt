/*
 * Singleton no-op handler for a Plaid result response, identical in shape to
 * PlaidResultErrorIgnore.
 */
package com.pelbenia.exchange.ui.features.sell.input

import com.pelbenia.network.ApiResponse

import retrofit2.Response

internal object PlaidResultEventIgnore : (ApiResponse<Response<Unit>>) -> Unit {
    override fun invoke(response: ApiResponse<Response<Unit>>) {
        // The response is intentionally ignored.
    }
}
