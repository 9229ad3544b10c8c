/*
 * Checks how UnstoppableDomainService maps lookup answers to AddressResult. It runs first against
 * a MockWebServer given canned bodies and statuses, then against StandInBackend seeded with one
 * name through a system property.
 */
package com.zalmefen.util

import drewcarlson.blockset.BdbService
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StandInBackend
import stubs.backend.StandInRouting

/** A domain name resolves through the lookup service's first entry, by its status. */
@RunWith(RobolectricTestRunner::class)
class UnstoppableDomainServiceTest {
    private val server = MockWebServer().apply { start() }
    private val service = UnstoppableDomainService(BdbService(baseUrl = server.url("/").toString()))

    @After
    fun tearDown() = server.shutdown()

    /**
     * Queues exactly one response, so each resolve consumes its own answer in order.
     */
    private fun resolve(status: Int, body: String): AddressResult {
        server.enqueue(MockResponse().setResponseCode(status).setBody(body))
        return runBlocking { service.resolveAddress("brad.crypto", "eth", "eth") }
    }

    @Test
    fun mapsTheFirstAddressByStatus() {
        // Only the first entry counts: with two successful addresses the result is 0xabc, not
        // 0xdef.
        assertEquals(
            AddressResult.Success("0xabc", null),
            resolve(200, """{"_embedded":{"addresses":[{"address":"0xabc","status":"SUCCESS"},{"address":"0xdef","status":"SUCCESS"}]}}""")
        )
        // takeRequest returns the first recorded request, the lookup above, whose domain_name
        // parameter carries the name.
        assertEquals("brad.crypto", server.takeRequest().requestUrl?.queryParameter("domain_name"))
        // With a null address the status decides: SUCCESS gives NoAddress, BLOCKCHAIN_IS_DOWN
        // gives ExternalError and UNKNOWN_DOMAIN gives Invalid. An HTTP 500 is ExternalError
        // whatever the body.
        assertEquals(AddressResult.NoAddress, resolve(200, """{"_embedded":{"addresses":[{"address":null,"status":"SUCCESS"}]}}"""))
        assertEquals(AddressResult.ExternalError, resolve(200, """{"_embedded":{"addresses":[{"address":null,"status":"BLOCKCHAIN_IS_DOWN"}]}}"""))
        assertEquals(AddressResult.Invalid, resolve(200, """{"_embedded":{"addresses":[{"address":null,"status":"UNKNOWN_DOMAIN"}]}}"""))
        assertEquals(AddressResult.ExternalError, resolve(500, "down"))
    }

    /** Through the stand-in backend: a seeded name resolves for its currency, an unknown one is invalid. */
    @Test
    fun resolvesSeededNamesThroughTheStandInBackend() {
        // Set before the backend starts; the routing property then points at that backend's base
        // URL.
        System.setProperty("standin.domains", "brad.crypto:eth=0x8aad44321a86b170879d7a244c1e8d360c99dda8")
        val backend = StandInBackend.start()
        System.setProperty(StandInRouting.PROPERTY, backend.baseUrl)
        try {
            val standIn = UnstoppableDomainService(BdbService())
            // Mixed-case "Brad.crypto" still matches the seeded lower-case name.
            assertEquals(AddressResult.Success("0x8aad44321a86b170879d7a244c1e8d360c99dda8", null),
                runBlocking { standIn.resolveAddress("Brad.crypto", "eth", "eth") })
            assertEquals(AddressResult.NoAddress, runBlocking { standIn.resolveAddress("brad.crypto", "btc", "btc") })
            assertEquals(AddressResult.Invalid, runBlocking { standIn.resolveAddress("nobody.crypto", "eth", "eth") })
        } finally {
            System.clearProperty(StandInRouting.PROPERTY)
            System.clearProperty("standin.domains")
            backend.stop()
        }
    }
}
