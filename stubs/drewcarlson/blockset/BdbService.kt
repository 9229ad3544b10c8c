/*
 * Stand-in for drewcarlson's Blockset client (package drewcarlson.blockset), which no registry here
 * serves: the domain-name address lookup UnstoppableDomainService calls, as one HTTP GET over
 * OkHttp to the Blockset service, sent to the stand-in backend like every other host when
 * `standin.backend` is set (stubs/backend/StandInRouting).
 */
package drewcarlson.blockset

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

/** @param baseUrl the lookup service. */
class BdbService(
    private val baseUrl: String = "https://api.blockset.com/",
    private val client: OkHttpClient = stubs.backend.StandInRouting.install(OkHttpClient.Builder()).build()
) {

    /**
     * GET `{baseUrl}/addresses?domain_name=<domainName>&currency_code=<code>` (one currency_code
     * per entry of [currencyCodes]). The answer is
     * `{"_embedded":{"addresses":[{"address":"...","status":"SUCCESS"}]}}`; any other answer, an
     * HTTP error or no answer at all gives a [BdbAddressesError] (status 0 when nothing answered).
     */
    suspend fun addressLookup(domainName: String, currencyCodes: Array<String>): BdbAddressesResult =
        withContext(Dispatchers.IO) {
            val url = (baseUrl.trimEnd('/') + "/addresses").toHttpUrlOrNull()
                ?: return@withContext BdbAddressesError(0, "Invalid lookup service URL $baseUrl")
            val lookupUrl = url.newBuilder()
                .addQueryParameter("domain_name", domainName)
                .apply { currencyCodes.forEach { addQueryParameter("currency_code", it) } }
                .build()
            try {
                client.newCall(Request.Builder().url(lookupUrl).get().build()).execute().use { response ->
                    val body = response.body?.string()
                    if (!response.isSuccessful || body == null) {
                        BdbAddressesError(response.code, body)
                    } else {
                        parseAddresses(body) ?: BdbAddressesError(response.code, body)
                    }
                }
            } catch (e: IOException) {
                BdbAddressesError(0, e.message)
            }
        }

    private fun parseAddresses(body: String): BdbAddresses? = try {
        val list = JSONObject(body).getJSONObject("_embedded").getJSONArray("addresses")
        val addresses = (0 until list.length()).map { index ->
            val entry = list.getJSONObject(index)
            BdbAddress(
                address = if (entry.isNull("address")) null else entry.getString("address"),
                status = BdbAddress.Status.fromName(entry.optString("status"))
            )
        }
        BdbAddresses(BdbAddresses.Embedded(addresses))
    } catch (e: JSONException) {
        null
    }
}

/** Either the addresses found or why the lookup failed. */
sealed class BdbAddressesResult

data class BdbAddresses(val embedded: Embedded) : BdbAddressesResult() {
    data class Embedded(val addresses: List<BdbAddress>)
}

/** [status] is the HTTP status, or 0 when no answer came; [body] is what came back, if anything. */
data class BdbAddressesError(val status: Int, val body: String?) : BdbAddressesResult()

/** One currency's answer for a domain; [address] is null when the domain names none. */
data class BdbAddress(val address: String?, val status: Status) {

    /** Statuses the service sends other than these two are kept as UNKNOWN. */
    enum class Status {
        SUCCESS,
        BLOCKCHAIN_IS_DOWN,
        UNKNOWN;

        companion object {
            fun fromName(name: String): Status = values().firstOrNull { it.name == name } ?: UNKNOWN
        }
    }
}
