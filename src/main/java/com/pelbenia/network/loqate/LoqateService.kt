/*
 * Declares the two GET endpoints that LoqateApi calls. Every argument becomes a query parameter,
 * and Retrofit turns a list of countries into one Countries parameter per entry.
 */
package com.pelbenia.network.loqate

import com.pelbenia.network.loqate.response.LoqateFindResponse
import com.pelbenia.network.loqate.response.LoqateRetrieveResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface LoqateService {
    @GET("/Capture/Interactive/Find/v1.1/json3.ws")
    suspend fun findAddresses(
        @Query("Key") key: String,
        @Query("Text") text: String,
        @Query("Countries") countries: List<String>?
    ): LoqateFindResponse

    @GET("/Capture/Interactive/Retrieve/v1.2/json3.ws")
    suspend fun retrieveAddress(
        @Query("Key") key: String,
        @Query("Id") id: String
    ): LoqateRetrieveResponse
}
