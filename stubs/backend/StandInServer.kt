/*
 * Stand-in for the app's servers (api.wallet.example, api.wallet-backend.example,
 * api.wallet-service.example, api.addressy.com, api.blockset.com), which cannot be reached from here.
 * This file: the local HTTP server, its routing by original host, JSON plumbing and the mail outbox.
 */
package stubs.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import okio.Buffer
import java.math.BigDecimal
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/**
 * An error the stand-in answers in the envelope that the app's PelbeNiaApiResponseMapper reads:
 * `{"result":"error","error":{"code","server_message","attempts_left"}}`.
 */
class ApiFailure(val status: Int, val code: String, message: String, val attemptsLeft: Int? = null) :
    RuntimeException(message)

/** One request as the handlers see it: original host, path below it, query, headers, JSON body. */
class Call(
    val method: String,
    val host: String,
    val path: String,
    val query: Map<String, List<String>>,
    val headers: Map<String, String>,
    val body: Map<String, Any?>,
    val pathVars: List<String>,
) {
    fun q(name: String): String? = query[name]?.firstOrNull()?.takeIf { it.isNotEmpty() }
    fun str(name: String): String? = when (val v = body[name]) {
        null -> null
        is Double -> BigDecimal(v.toString()).stripTrailingZeros().toPlainString()
        else -> v.toString()
    }?.takeIf { it.isNotEmpty() }

    fun bool(name: String): Boolean = body[name] == true || body[name] == "true"
    fun decimal(name: String): BigDecimal? = str(name)?.toBigDecimalOrNull()
    fun header(name: String): String? = headers[name.lowercase()]
    fun need(name: String): String = str(name) ?: throw ApiFailure(400, "400", "Missing field $name")
}

/** What a handler returns; [envelope] wraps [body] in `{"result":"ok","data":...}`. */
class Reply(val status: Int = 200, val body: Any? = emptyMap<String, Any?>(), val envelope: Boolean = false)

private class Route(val method: String, val host: String, pattern: String, val handler: (Call) -> Reply) {
    val regex = Regex("^" + pattern.split("{}").joinToString("([^/]+)") { Regex.escape(it) } + "$")
}

/**
 * The in-memory server. Every request arrives as http://127.0.0.1:PORT/<original host>/<original
 * path> (see [StandInRouting]), so the first path segment selects the host.
 */
class StandInServer(port: Int = 0) {
    private val routes = mutableListOf<Route>()
    val accounts = StandInAccounts(outbox = ::mail)
    val exchange = StandInExchange(accounts)
    private val outbox = mutableMapOf<String, MutableList<Map<String, Any?>>>()
    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port"

    init {
        accounts.register(this)
        exchange.register(this)
        catalogRoutes(this)
        http.createContext("/") { ex -> serve(ex) }
        http.executor = Executors.newCachedThreadPool { r -> Thread(r, "stand-in-backend").apply { isDaemon = true } }
        http.start()
    }

    fun stop() = http.stop(0)

    /** Adds a route; `{}` in [pattern] matches one path segment, handed over in Call.pathVars. */
    fun on(method: String, host: String, pattern: String, handler: (Call) -> Reply) {
        routes += Route(method, host, pattern, handler)
    }

    /**
     * Records a code a real server would e-mail, prints it, and keeps it for GET /outbox?email=.
     */
    fun mail(email: String, kind: String, code: String) {
        synchronized(outbox) {
            outbox.getOrPut(email.lowercase()) { mutableListOf() } +=
                mapOf("kind" to kind, "code" to code, "sent_at" to System.currentTimeMillis())
        }
        println("[stand-in mail] to=$email kind=$kind code=$code")
    }

    private fun serve(ex: HttpExchange) {
        val reply = try {
            val segments = ex.requestURI.rawPath.trimStart('/').split('/', limit = 2)
            val host = segments[0]
            val path = URLDecoder.decode(segments.getOrElse(1) { "" }, "UTF-8").trimEnd('/')
            val query = parseQuery(ex.requestURI.rawQuery)
            val raw = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            @Suppress("UNCHECKED_CAST")
            val body = if (raw.isBlank()) emptyMap() else
                (JsonReader.of(Buffer().writeUtf8(raw)).readJsonValue() as? Map<String, Any?> ?: emptyMap())
            val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
            if (host == "outbox") {
                Reply(body = synchronized(outbox) { mapOf("messages" to outbox[query["email"]?.first()?.lowercase()].orEmpty().toList()) })
            } else {
                val hits = routes.filter { it.host == host && it.regex.matches(path) }
                val route = hits.firstOrNull { it.method == ex.requestMethod }
                    ?: throw ApiFailure(if (hits.isEmpty()) 404 else 405, if (hits.isEmpty()) "404" else "405",
                        "No ${ex.requestMethod} /$path on $host")
                val call = Call(ex.requestMethod, host, path, query, headers, body,
                    route.regex.find(path)!!.groupValues.drop(1))
                // Long polls wait outside the lock (the accounts object); everything else runs one at a time.
                if (path.contains("long-poll")) route.handler(call) else synchronized(accounts) { route.handler(call) }
            }
        } catch (e: ApiFailure) {
            Reply(e.status, mapOf("result" to "error",
                "error" to mapOf("code" to e.code, "server_message" to e.message, "attempts_left" to e.attemptsLeft)))
        } catch (e: Exception) {
            Reply(500, mapOf("result" to "error", "error" to mapOf("code" to "500", "server_message" to e.toString())))
        }
        val out = toJson(if (reply.envelope) mapOf("result" to "ok", "data" to reply.body) else reply.body)
        val bytes = out.toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun parseQuery(raw: String?): Map<String, List<String>> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.map {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }.groupBy({ it.first }, { it.second })

    companion object {
        fun toJson(value: Any?): String {
            val buffer = Buffer()
            JsonWriter.of(buffer).use { write(it, value) }
            return buffer.readUtf8()
        }

        private fun write(w: JsonWriter, v: Any?) {
            when (v) {
                null -> w.nullValue()
                is Map<*, *> -> {
                    w.beginObject()
                    v.forEach { (k, value) -> w.name(k.toString()); write(w, value) }
                    w.endObject()
                }
                is Iterable<*> -> { w.beginArray(); v.forEach { write(w, it) }; w.endArray() }
                is Boolean -> w.value(v)
                // Plain digits, never exponent form, whatever the app's BigDecimal adapter reads.
                is BigDecimal -> w.valueSink().use { it.writeUtf8(v.stripTrailingZeros().toPlainString()) }
                is Number -> w.value(v)
                is Enum<*> -> w.value(v.name)
                else -> w.value(v.toString())
            }
        }
    }
}

/**
 * Starts the stand-in: `StandInBackend.start()` in tests, `main` from the command line
 * (argument: port, default 0 = any free port). It prints the port it listens on.
 */
object StandInBackend {
    fun start(port: Int = 0): StandInServer = StandInServer(port)

    @JvmStatic
    fun main(args: Array<String>) {
        val server = start(args.firstOrNull()?.toIntOrNull() ?: 0)
        println("Stand-in backend listening on ${server.baseUrl}")
        println("Point the app at it with -D${StandInRouting.PROPERTY}=${server.baseUrl} " +
            "(or ${StandInRouting.ENV}=${server.baseUrl}); mailed codes: ${server.baseUrl}/outbox?email=<address>")
        Thread.currentThread().join()
    }
}
