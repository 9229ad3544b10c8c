/*
 * Declares one suspending GET to convert-bch-address; Retrofit leaves out the address query
 * parameter when it is null.
 */
package com.pelbenia.network.bchconverter

import com.pelbenia.network.bchconverter.response.BchConverterResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface BchConverterService {

    @GET("convert-bch-address")
    suspend fun bchLegacyConvert(@Query("address") address: String?): BchConverterResponse
}
