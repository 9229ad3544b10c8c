/*
 * Stand-in for the app's servers: the exchange service (supported currencies, quotes from a rate
 * table with an expiry, buy/sell/swap orders, payment instruments, payment status, Plaid).
 */
package stubs.backend

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.security.MessageDigest
import java.time.YearMonth
import java.util.Base64
import java.util.UUID

private const val HOST = "api.wallet.example"
private const val P = "service/exchange"
private const val QUOTE_TTL_MS = 120_000L
private const val ORDER_SETTLE_MS = 15_000L
private const val LIVENESS_ABOVE_USD = 1000

class Quote(val id: String, val email: String, val type: String, val from: String, val to: String,
            val rate: BigDecimal, val expiresAt: Long, val accountId: String?)

class StandInExchange(private val accounts: StandInAccounts) {
    private val quotes = mutableMapOf<String, Quote>()
    private val payments = mutableMapOf<String, MutableMap<String, Any?>>()
    private val linkTokens = mutableMapOf<String, String>()
    private val mc = MathContext(20, RoundingMode.HALF_UP)

    private fun price(code: String): BigDecimal =
        StandInCatalog.usdPrices[code.uppercase()] ?: throw ApiFailure(400, "400", "Unsupported currency $code")

    private fun isFiat(code: String) = code.uppercase() in StandInCatalog.fiat

    /** 2FA setting that protects an exchange type. */
    private fun setting(type: String) = when (type) { "BUY_CARD", "BUY_ACH" -> "buy"; "SELL_ACH" -> "achSell"; else -> "sending" }

    private fun sha(text: String) = MessageDigest.getInstance("SHA-256").digest(text.toByteArray())

    fun register(server: StandInServer) {
        server.on("GET", HOST, "$P/supported-currencies") { call ->
            accounts.auth(call)
            Reply(body = mapOf("supported_currencies" to StandInCatalog.crypto, "ach_supported_currencies" to StandInCatalog.achCrypto))
        }
        server.on("GET", HOST, "$P/quote") { call -> Reply(body = quote(call)) }
        server.on("POST", HOST, "$P/create") { call -> Reply(body = create(call, ach = false)) }
        server.on("POST", HOST, "$P/ach/create") { call -> Reply(body = create(call, ach = true)) }
        server.on("GET", HOST, "$P/v2/exchanges") { call ->
            val (_, a) = accounts.auth(call)
            Reply(body = mapOf("exchanges" to a.orders.sortedByDescending { it.created }.map { settle(it) }))
        }
        server.on("GET", HOST, "$P/v2/exchange/{}") { call ->
            val (_, a) = accounts.auth(call)
            val order = a.orders.firstOrNull { it.id == call.pathVars[0] } ?: throw ApiFailure(404, "404", "Exchange not found")
            Reply(body = settle(order))
        }
        server.on("GET", HOST, "$P/v2/payment-instruments") { call ->
            Reply(body = mapOf("payment_instruments" to accounts.auth(call).second.instruments))
        }
        server.on("GET", HOST, "$P/sell-payment-instruments") { call ->
            Reply(body = mapOf("payment_instruments" to accounts.auth(call).second.instruments
                .filter { it["type"] == "bank_account" || it["card_type"] == "DEBIT" }))
        }
        server.on("POST", HOST, "$P/payment-instrument") { call -> Reply(body = addCard(call)) }
        server.on("DELETE", HOST, "$P/payment-instrument") { call ->
            val (_, a) = accounts.auth(call)
            val id = call.q("instrument_id") ?: throw ApiFailure(400, "400", "Missing instrument_id")
            if (!a.instruments.removeIf { it["id"] == id }) throw ApiFailure(404, "404", "Payment instrument not found")
            Reply()
        }
        server.on("GET", HOST, "$P/payment-status") { call ->
            accounts.auth(call)
            val payment = payments[call.q("reference")] ?: throw ApiFailure(404, "404", "Unknown payment reference")
            Reply(body = payment)
        }
        server.on("GET", HOST, "$P/plaid-link-token") { call ->
            val (_, a) = accounts.auth(call)
            // Plaid's Link SDK reads its environment from the token's second part.
            val token = "link-sandbox-" + UUID.randomUUID()
            // Unlike a link token from Plaid's link-token endpoint, this one is a random UUID made
            // here without any call to Plaid, so Plaid's own Link service does not know it.
            linkTokens[token] = a.email
            Reply(body = mapOf("link_token" to token))
        }
        server.on("POST", HOST, "$P/plaid-public-token") { call ->
            val (_, a) = accounts.auth(call)
            // A relink names its account; a new link makes the account from the public token.
            val publicToken = call.need("public_token")
            // Plaid's public-token exchange refuses tokens that Plaid did not issue. This stub
            // never contacts Plaid and accepts any non-empty public_token. It makes the bank
            // account id from the first 8 bytes of the token's SHA-256 as hex, so the same token
            // always gives the same account.
            val accountId = call.q("account_id") ?: ("ba_" + sha(publicToken).take(8).joinToString("") { "%02x".format(it) })
            val mask = call.str("mask") ?: accountId.filter { it.isDigit() }.takeLast(4).padStart(4, '0')
            a.instruments.removeIf { it["id"] == accountId }
            a.instruments += mutableMapOf("type" to "bank_account", "id" to accountId, "account_name" to "Checking",
                "last4" to mask, "status" to "OK", "payment_method_status" to "active", "used_on_buy" to false)
            Reply()
        }
        for ((path, field) in listOf("plaid-log-event" to "plaid_callback_event", "plaid-log-link-error" to "plaid_link_error")) {
            server.on("POST", HOST, "$P/$path") { call ->
                accounts.auth(call)
                val json = call.need(field)
                if (!json.trimStart().startsWith("{")) throw ApiFailure(400, "400", "$field must hold a JSON object")
                println("[stand-in plaid] $path ${json.take(200)}")
                Reply()
            }
        }
    }

    private fun quote(call: Call): Map<String, Any?> {
        val (session, a) = accounts.auth(call)
        val from = call.q("from") ?: throw ApiFailure(400, "400", "Missing from")
        val to = call.q("to") ?: throw ApiFailure(400, "400", "Missing to")
        val type = call.q("type") ?: throw ApiFailure(400, "400", "Missing type")
        when (type) {
            "BUY_CARD", "BUY_ACH" -> if (!isFiat(from) || isFiat(to)) throw ApiFailure(400, "400", "A buy goes from fiat to crypto")
            "SELL_CARD", "SELL_ACH" -> if (isFiat(from) || !isFiat(to)) throw ApiFailure(400, "400", "A sell goes from crypto to fiat")
            "SWAP" -> if (isFiat(from) || isFiat(to)) throw ApiFailure(400, "400", "A swap goes from crypto to crypto")
            else -> throw ApiFailure(400, "400", "Unknown exchange type $type")
        }
        if (type.endsWith("_ACH") && (if (type.startsWith("BUY")) to else from).uppercase() !in StandInCatalog.achCrypto) {
            throw ApiFailure(400, "400", "ACH is not available for this currency")
        }
        val accountId = call.q("account_id")
        if (accountId != null && a.instruments.none { it["id"] == accountId }) throw ApiFailure(404, "404", "Bank account not found")
        accounts.guard(a, session, setting(type), null, null)
        val rate = price(from).divide(price(to), mc)
        val q = Quote("q_" + randomHex(10), a.email, type, from, to, rate, System.currentTimeMillis() + QUOTE_TTL_MS, accountId)
        quotes[q.id] = q
        val maxUsd = listOf("PER_EXCHANGE", "DAILY", "WEEKLY", "MONTHLY").minOf { accounts.remaining(a, type, it) }
        val instantUsd = maxUsd.min(BigDecimal(500))
        return mapOf(
            "quote_id" to q.id, "type" to type, "from" to from, "to" to to,
            "exchange_rate" to rate,
            "from_fee_currency" to mapOf("fee_currency" to from, "rate" to price(from),
                "fixed_rate" to BigDecimal("0.50").divide(price(from), mc), "fixed_rate_threshold" to BigDecimal(50).divide(price(from), mc),
                "deposit_rate" to BigDecimal.ONE),
            "to_fee" to (StandInCatalog.networkFees[to.uppercase()] ?: BigDecimal.ZERO),
            "to_fee_currency" to mapOf("fee_currency" to to, "rate" to price(to), "deposit_rate" to rate),
            "buy_ach_fees" to mapOf("ach_fee_fixed_usd" to BigDecimal("0.50"), "ach_fee_percentage" to 1.5, "ach_sell_fee_percentage" to 1.0),
            "buy_card_fees_percent" to 3.99,
            "instant_ach_fees" to if (type == "BUY_ACH") mapOf("fee_percentage" to BigDecimal("1.0"),
                "limit_in_to_currency" to instantUsd.divide(price(to), mc), "limit_usd" to instantUsd) else null,
            "minimum_value_usd" to accounts.limit(type, "MINIMUM", accounts.level(a)),
            "maximum_value_usd" to maxUsd,
            "current_limits" to accounts.exchangeLimits(a).filter { it["exchange_type"] == type },
            "timestamp" to System.currentTimeMillis(),
            "expires_at" to q.expiresAt,
        )
    }

    private fun create(call: Call, ach: Boolean): Map<String, Any?> {
        val (session, a) = accounts.auth(call)
        val q = quotes[call.need("quote_id")]?.takeIf { it.email == a.email } ?: throw ApiFailure(404, "404", "Quote not found")
        if (System.currentTimeMillis() > q.expiresAt) throw ApiFailure(400, "400", "Cannot create an order for an expired quote")
        if (q.type.endsWith("_ACH") != ach) throw ApiFailure(400, "400", "Quote type ${q.type} does not fit this endpoint")
        if (accounts.restriction(a, q.type) != null) throw ApiFailure(403, "101", "Access denied")
        accounts.guard(a, session, setting(q.type), call.str("second_factor_code"), call.str("second_factor_backup"))
        val deposit = call.decimal("deposit_quantity") ?: throw ApiFailure(400, "400", "Missing deposit_quantity")
        val withdrawal = call.decimal("withdrawal_quantity") ?: throw ApiFailure(400, "400", "Missing withdrawal_quantity")
        if (deposit.signum() <= 0 || withdrawal.signum() <= 0) throw ApiFailure(400, "400", "Quantities must be positive")
        if (withdrawal > deposit.multiply(q.rate).multiply(BigDecimal("1.001"))) {
            throw ApiFailure(400, "400", "Withdrawal quantity does not match the quote")
        }
        val usd = deposit.multiply(price(q.from)).setScale(2, RoundingMode.HALF_UP)
        if (usd < accounts.limit(q.type, "MINIMUM", accounts.level(a))) throw ApiFailure(400, "400", "Amount is below the minimum of 20 USD")
        for (interval in listOf("PER_EXCHANGE", "DAILY", "WEEKLY", "MONTHLY")) {
            if (usd > accounts.remaining(a, q.type, interval)) {
                throw ApiFailure(400, "limit_exceeded", "Amount exceeds your ${interval.lowercase().replace('_', ' ')} limit")
            }
        }
        if (q.type != "SWAP" && usd > BigDecimal(LIVENESS_ABOVE_USD)) liveness(a, q.id)
        val instrument: Map<String, Any?>? = when (q.type) {
            "BUY_CARD" -> card(a, call.need("source_instrument_id")).also {
                if (!Regex("^[0-9]{3,4}$").matches(call.str("nolog_cvv") ?: "")) throw ApiFailure(400, "400", "Invalid CVV")
                // Test-card rule: a card ending in 0002 is declined by the issuer.
                if (it["last4"] == "0002") throw ApiFailure(500, "500", "Your transaction has been declined")
            }
            "SELL_CARD" -> card(a, call.need("destination"))
            "BUY_ACH", "SELL_ACH" -> a.instruments.firstOrNull { it["id"] == call.need("account_id") && it["type"] == "bank_account" }
                ?: throw ApiFailure(404, "404", "Bank account not found")
            else -> null
        }
        if (q.type.startsWith("BUY") || q.type == "SWAP") call.need("destination")
        instrument?.let { if (q.type.startsWith("BUY")) (it as MutableMap<String, Any?>)["used_on_buy"] = true }
        quotes.remove(q.id)

        val id = "ex_" + randomHex(10)
        val net = withdrawal
        val instantLimit = if (q.type == "BUY_ACH" && call.bool("use_instant_ach")) BigDecimal(500).divide(price(q.to), mc) else BigDecimal.ZERO
        val instantPart = net.min(instantLimit)
        val netUsd = net.multiply(price(q.to)).setScale(2, RoundingMode.HALF_UP)
        // The money side of the order (USD amount, fee, card or bank): a buy's or swap's source, a sell's payout destination.
        val sell = q.type.startsWith("SELL")
        // The network fee of sending the bought coins, part of the whole fee; the part that is sent names it.
        val networkUsd = (StandInCatalog.networkFees[q.to.uppercase()] ?: BigDecimal.ZERO).multiply(price(q.to)).setScale(2, RoundingMode.HALF_UP)
        val money = mapOf("usd_amount" to if (sell) netUsd else usd, "usd_fee" to (usd - netUsd).max(BigDecimal.ZERO), "payment_instrument" to instrument)
        val json = mutableMapOf<String, Any?>(
            "order_id" to id, "type" to q.type, "timestamp" to System.currentTimeMillis(), "rate" to q.rate,
            "source" to mutableMapOf<String, Any?>("currency" to q.from, "currency_amount" to deposit).apply { if (!sell) putAll(money) },
            "destination" to when {
                sell -> mutableMapOf<String, Any?>("currency" to q.to, "currency_amount" to net).apply { putAll(money) }
                net > instantPart -> mutableMapOf("currency" to q.to, "currency_amount" to net - instantPart, "usd_fee" to networkUsd)
                else -> null
            },
            "instant_destination" to if (instantPart.signum() > 0) mutableMapOf("currency" to q.to, "currency_amount" to instantPart,
                "usd_fee" to if (net > instantPart) BigDecimal.ZERO else networkUsd) else null,
        )
        a.orders += Order(id, q.type, usd, System.currentTimeMillis(), json)
        settle(a.orders.last())
        if (q.type.startsWith("BUY")) {
            val reference = "pay_" + randomHex(10)
            payments[reference] = mutableMapOf("payment_reference" to reference, "status" to "succeeded", "response_code" to "10000")
            return mapOf("payment_reference" to reference, "redirect_url" to null, "status" to "succeeded")
        }
        return mapOf("exchange_id" to id, "amount" to deposit, "currency" to q.from,
            "address" to StandInCatalog.depositAddress(q.from, sha(id)),
            "destination_tag" to if (q.from.equals("XRP", true)) (sha(id).take(3).fold(0L) { s, b -> s * 256 + (b.toInt() and 0xff) }).toString() else null)
    }

    /** Orders above the liveness threshold need an approved biometric check for their quote. */
    private fun liveness(a: Account, quoteId: String) {
        val checks = a.biometric[quoteId].orEmpty()
        val declined = checks.count { accounts.status(it) == "declined" }
        when {
            declined >= 3 -> throw ApiFailure(403, "1003", "Biometric authentication attempts reached")
            checks.lastOrNull()?.let { accounts.status(it) } == "approved" -> return
            checks.lastOrNull()?.let { accounts.status(it) } == "declined" -> throw ApiFailure(403, "1002", "Liveness check failed")
            else -> throw ApiFailure(403, "1001", "Liveness check required")
        }
    }

    private fun card(a: Account, id: String): Map<String, Any?> =
        a.instruments.firstOrNull { it["id"] == id && it["type"] == "card" } ?: throw ApiFailure(404, "404", "Card not found")

    /** Orders stay PENDING for a while, then COMPLETE with computed transaction ids. */
    @Suppress("UNCHECKED_CAST")
    private fun settle(order: Order): Map<String, Any?> {
        val done = System.currentTimeMillis() >= order.created + ORDER_SETTLE_MS
        val json = order.json
        json["status"] = if (done) "COMPLETE" else "PENDING"
        json["status_details"] = when {
            done -> "Completed"
            order.type.startsWith("BUY") -> "Payment received, sending funds"
            else -> "Waiting for deposit"
        }
        (json["source"] as MutableMap<String, Any?>)["status"] = if (done || order.type.startsWith("BUY")) "COMPLETE" else "PENDING"
        for (key in listOf("destination", "instant_destination")) {
            (json[key] as? MutableMap<String, Any?>)?.let { it["transaction_id"] = if (done) sha(order.id + key).joinToString("") { b -> "%02x".format(b) } else null }
        }
        return json
    }

    /** Adds a card from the card SDK's token; see [cardDetails] for what the token may carry. */
    private fun addCard(call: Call): Map<String, Any?> {
        val (_, a) = accounts.auth(call)
        val token = call.need("token")
        for (field in listOf("first_name", "last_name", "country_code", "city", "zip", "address")) call.need(field)
        val details = cardDetails(token)
        val reference = "pay_" + randomHex(10)
        val expired = YearMonth.of(details["expiry_year"] as Int, details["expiry_month"] as Int) < YearMonth.now()
        val error = when {
            expired -> "Card expired"
            a.instruments.any { it["fingerprint"] == details["fingerprint"] } -> "Card already added"
            a.instruments.count { it["type"] == "card" } >= 5 -> "No more than 5 cards"
            else -> null
        }
        if (error == null) {
            a.instruments += (mutableMapOf<String, Any?>("type" to "card", "id" to "card_" + randomHex(8), "used_on_buy" to false,
                "payment_method_status" to "active") + details).toMutableMap()
        }
        val status = if (error == null) "succeeded" else "failed"
        payments[reference] = mutableMapOf("payment_reference" to reference, "status" to status,
            "response_code" to if (error == null) "10000" else "20005", "error_message" to error)
        return mapOf("payment_reference" to reference, "redirect_url" to null, "error_message" to error, "status" to status)
    }

    /**
     * Card details from the card SDK's token (stubs/com/garvatro/android_sdk/CheckoutAPIClient):
     * `tok_<base64url JSON>` holding the card's `bin`, `last4`, `expiry_month`, `expiry_year` and
     * `fingerprint`; the brand comes from the BIN. Any other token is refused.
     */
    private fun cardDetails(token: String): Map<String, Any?> {
        @Suppress("UNCHECKED_CAST")
        val json = runCatching {
            val raw = String(Base64.getUrlDecoder().decode(token.removePrefix("tok_").trimEnd('=')))
            com.squareup.moshi.JsonReader.of(okio.Buffer().writeUtf8(raw)).readJsonValue() as Map<String, Any?>
        }.getOrNull()
        val bin = json?.get("bin") as? String
        if (!token.startsWith("tok_") || bin == null || !Regex("^[0-9]{6}$").matches(bin)) throw ApiFailure(400, "400", "Invalid card token")
        val scheme = when {
            bin.startsWith("4") -> "VISA"
            bin.take(2).toInt() in 51..55 || bin.take(4).toInt() in 2221..2720 -> "MASTERCARD"
            bin.startsWith("34") || bin.startsWith("37") -> "AMEX"
            else -> "DISCOVER"
        }
        return mapOf("fingerprint" to json["fingerprint"], "expiry_month" to (json["expiry_month"] as Number).toInt(),
            "expiry_year" to (json["expiry_year"] as Number).toInt(),
            "scheme" to scheme, "card_type" to if (scheme == "AMEX") "CREDIT" else "DEBIT", "last4" to json["last4"])
    }
}
