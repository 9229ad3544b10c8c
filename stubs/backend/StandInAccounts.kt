/*
 * Stand-in for the app's servers: accounts, sessions, e-mail confirmation, password reset,
 * two-factor authentication (e-mail code, TOTP, backup codes), the profile with its KYC status,
 * access rights and limits, KYC submissions and verification sessions, Sardine, paymail, and the
 * second-factor check of a wallet send.
 */
package stubs.backend

import java.math.BigDecimal
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.LocalDate
import java.time.Period
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

private const val SERVICE = "api.wallet.example"
private const val BACKEND = "api.wallet-backend.example"
private const val MAX_SECOND_FACTOR_FAILURES = 5
private const val CODE_TTL_MS = 10 * 60_000L

/** A KYC or biometric verification session; [decision] is set by time or by the session URL. */
class Verification(val id: String, val key: String, val created: Long) {
    var decision: String? = null
    var decidedAt: Long = created + 6_000
}

/** An exchange order, kept on its account so limits can be summed. */
class Order(val id: String, val type: String, val usd: BigDecimal, val created: Long, val json: MutableMap<String, Any?>)

class Account(val email: String, var salt: ByteArray, var passwordHash: String, val customerId: String) {
    var emailVerified = false
    var confirmationCode: String? = null
    var subscribe = false
    var twoFactorType: String? = null
    var totpSecret: ByteArray? = null
    var pendingTotpSecret: ByteArray? = null
    val backupCodes = mutableListOf<String>()
    val usedBackupCodes = mutableListOf<String>()
    val settings = mutableMapOf("buy" to true, "sending" to true, "achSell" to true)
    var emailChallenge: Pair<String, Long>? = null
    var changeCode: Pair<String, Long>? = null
    var updateToken: String? = null
    var secondFactorFailures = 0
    var blocked = false
    var phone: String? = null
    var paymail: String? = null
    var info: Map<String, Any?>? = null
    var expressStatus: String? = null
    var ssnStatus = "NONE"
    var ssn: String? = null
    var ssnAttempts = 0
    var kyc2: Verification? = null
    val biometric = mutableMapOf<String, MutableList<Verification>>()
    val orders = mutableListOf<Order>()
    val instruments = mutableListOf<MutableMap<String, Any?>>()
}

class Session(val key: String, val email: String) {
    var stepUpUntil = 0L
    val sardineKey = randomHex(16)
}

private val random = SecureRandom()
fun randomHex(bytes: Int) = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
fun randomDigits(n: Int) = (1..n).joinToString("") { random.nextInt(10).toString() }

class StandInAccounts(private val outbox: (String, String, String) -> Unit) {
    val accounts = mutableMapOf<String, Account>()
    private val sessions = mutableMapOf<String, Session>()
    private val resetCodes = mutableMapOf<String, Pair<String, Long>>()
    private val verifications = mutableMapOf<String, Pair<Account, Verification>>()

    // ---- sessions -------------------------------------------------------------------------

    private fun newSession(account: Account) = Session(randomHex(24), account.email).also { sessions[it.key] = it }

    /** The caller's session and account from the `Authorization` header (the bare session key). */
    fun auth(call: Call): Pair<Session, Account> {
        val key = call.header("Authorization")?.removePrefix("Bearer ")?.trim()
        val session = key?.let { sessions[it] }
        val account = session?.let { accounts[it.email] }
            ?: throw ApiFailure(401, "401", "Session expired")
        return session to account
    }

    private fun hash(salt: ByteArray, password: String): String =
        MessageDigest.getInstance("SHA-256").apply { update(salt) }.digest(password.toByteArray())
            .joinToString("") { "%02x".format(it) }

    // ---- second factor --------------------------------------------------------------------

    private fun invalidCode(account: Account): Nothing {
        account.secondFactorFailures++
        val left = MAX_SECOND_FACTOR_FAILURES - account.secondFactorFailures
        if (left <= 0) {
            account.blocked = true
            throw ApiFailure(403, "401", "Invalid 2FA code, account blocked")
        }
        throw ApiFailure(403, "401", "Invalid 2FA code", attemptsLeft = left)
    }

    /**
     * Checks a second factor for an account that has 2FA on: an e-mailed challenge, a TOTP code
     * of the issued secret, or an unused backup code. Without either, answers `2FA_REQUIRED_<EMAIL|AUTHENTICATOR>`,
     * the code PelbeNiaApiResponseMapper turns into TwoFactorRequired.
     * A pass opens a 10-minute step-up window on [session].
     */
    fun secondFactor(account: Account, code: String?, backup: String?, session: Session?) {
        if (account.blocked) throw ApiFailure(403, "401", "Invalid 2FA code, account blocked")
        val type = account.twoFactorType ?: return
        if (code == null && backup == null) {
            if (session != null && session.stepUpUntil > System.currentTimeMillis()) return
            throw ApiFailure(403, "2FA_REQUIRED_$type", "Two-factor authentication required")
        }
        val ok = when {
            backup != null -> account.backupCodes.remove(backup).also { if (it) account.usedBackupCodes += backup }
            type == "EMAIL" -> account.emailChallenge?.let { (c, until) -> c == code && until > System.currentTimeMillis() } == true
            else -> Totp.verify(account.totpSecret!!, code!!)
        }
        if (!ok) invalidCode(account)
        if (type == "EMAIL") account.emailChallenge = null
        account.secondFactorFailures = 0
        session?.stepUpUntil = System.currentTimeMillis() + CODE_TTL_MS
    }

    /** Guards an operation that a 2FA setting ("buy", "sending", "achSell") protects. */
    fun guard(account: Account, session: Session, setting: String, code: String?, backup: String?) {
        if (account.twoFactorType != null && account.settings[setting] == true) secondFactor(account, code, backup, session)
        else if (account.blocked) throw ApiFailure(403, "401", "Invalid 2FA code, account blocked")
    }

    private fun emailedCode(account: Account, stored: Pair<String, Long>?, given: String?): Boolean =
        stored != null && stored.first == given && stored.second > System.currentTimeMillis()

    private fun newBackupCodes(account: Account) {
        account.backupCodes.clear(); account.usedBackupCodes.clear()
        repeat(10) { account.backupCodes += randomDigits(6) }
    }

    // ---- profile --------------------------------------------------------------------------

    private fun ageOf(account: Account): Int? = (account.info?.get("date_of_birth") as? String)
        ?.let { runCatching { Period.between(LocalDate.parse(it), LocalDate.now()).years }.getOrNull() }

    /** Status of a verification now: started, then submitted, then its decision. */
    fun status(v: Verification?, now: Long = System.currentTimeMillis()): String = when {
        v == null -> "not_started"
        now >= v.decidedAt -> v.decision ?: "approved"
        now >= v.created + 2_000 || v.decision != null -> "submitted"
        else -> "started"
    }

    private fun kycDecision(account: Account): String =
        if ((ageOf(account) ?: 0) >= 18 && account.info != null) "approved" else "declined"

    fun kycStatus(a: Account): String {
        if (!a.emailVerified) return "EMAIL_VERIFICATION_PENDING"
        a.kyc2?.let { v ->
            if (v.decision == null && System.currentTimeMillis() >= v.decidedAt) v.decision = kycDecision(a)
            return when (status(v)) {
                "approved" -> "KYC_APPROVED"
                "declined" -> "KYC2_DECLINED"
                "resubmission_requested" -> "KYC2_RESUBMISSION_REQUESTED"
                "expired", "abandoned" -> "KYC2_EXPIRED"
                else -> "KYC2_SUBMITTED"
            }
        }
        return if (a.info != null) "KYC_INFO_PROVIDED" else "EMAIL_VERIFIED"
    }

    /** KYC level that sets the limits: KYC2 after approval, express with or without full SSN. */
    fun level(a: Account): String = when {
        kycStatus(a) == "KYC_APPROVED" -> "KYC2"
        a.expressStatus == "COMPLETED" && a.ssnStatus == "FULL" -> "KYC_WITH_SSN"
        a.expressStatus == "COMPLETED" -> "KYC_EXPRESS"
        else -> "DEFAULT"
    }

    /** Limit in USD for a type, interval and KYC level; an approved pending-limits check doubles it. */
    fun limit(type: String, interval: String, level: String, boosted: Boolean = false): BigDecimal {
        if (interval == "MINIMUM") return BigDecimal(20)
        val base = when (level) {
            "KYC2" -> 5000
            "KYC_WITH_SSN" -> 1000
            "KYC_EXPRESS" -> 500
            else -> if (type == "SWAP") 250 else 0
        }
        val factor = when (interval) { "PER_EXCHANGE" -> 1; "DAILY" -> 2; "WEEKLY" -> 5; "MONTHLY" -> 10; else -> 20 }
        return BigDecimal(base * factor * (if (type == "SWAP") 2 else 1) * (if (boosted) 2 else 1))
    }

    private fun boosted(a: Account) = a.biometric["pending_limits"]?.lastOrNull()?.let { status(it) } == "approved"

    /** USD still open for [type] in [interval], after the orders inside the window. */
    fun remaining(a: Account, type: String, interval: String): BigDecimal {
        val limit = limit(type, interval, level(a), boosted(a))
        val window = when (interval) { "DAILY" -> 1L; "WEEKLY" -> 7L; "MONTHLY" -> 30L; "LIFETIME" -> 36500L; else -> return limit }
        val since = System.currentTimeMillis() - window * 86_400_000L
        val used = a.orders.filter { it.type == type && it.created >= since && it.json["status"] != "FAILED" }
            .fold(BigDecimal.ZERO) { s, o -> s + o.usd }
        return (limit - used).max(BigDecimal.ZERO)
    }

    /** Why [type] is refused for the account, or null when it has access. */
    fun restriction(a: Account, type: String): String? {
        val country = a.info?.get("country") as? String
        return when {
            country != null && country.uppercase() in StandInCatalog.blockedCountries -> "country"
            country.equals("US", true) && (a.info?.get("state") as? String).equals("NY", true) && type != "SWAP" -> "state"
            type.endsWith("_ACH") && country != null && !country.equals("US", true) -> "country"
            limit(type, "PER_EXCHANGE", level(a)).signum() == 0 -> "kyc"
            !a.emailVerified -> "kyc"
            else -> null
        }
    }

    /** Express profiles also get their LIFETIME limits, which the limits screen shows them. */
    fun exchangeLimits(a: Account): List<Map<String, Any?>> = EXCHANGE_TYPES.flatMap { type ->
        (INTERVALS + if (level(a) in listOf("KYC_EXPRESS", "KYC_WITH_SSN")) listOf("LIFETIME") else emptyList()).map { iv ->
            mapOf("exchange_type" to type, "interval" to iv, "limit" to limit(type, iv, level(a), boosted(a)),
                "limit_remaining" to remaining(a, type, iv), "is_custom" to false)
        }
    }

    fun profile(a: Account): Map<String, Any?> {
        val info = a.info
        return mapOf(
            "customer_id" to a.customerId,
            "email" to a.email,
            "country" to (info?.get("country") as? String)?.let { StandInCatalog.country(it) },
            "nationality" to (info?.get("nationality") as? String)?.let { StandInCatalog.country(it) },
            "kyc_status" to kycStatus(a),
            "kyc_express_status" to a.expressStatus,
            "ssn_status" to a.ssnStatus,
            "kyc_failure_reason" to if (kycStatus(a) == "KYC2_DECLINED") "Identity could not be verified" else null,
            "exchange_limits" to exchangeLimits(a),
            "kyc_limits" to listOf("KYC_EXPRESS", "KYC_WITH_SSN", "KYC2").flatMap { lvl ->
                EXCHANGE_TYPES.flatMap { type ->
                    INTERVALS.map { iv -> mapOf("type" to type, "interval" to iv, "kyc_level" to lvl, "limit" to limit(type, iv, lvl)) }
                }
            },
            "is_registered" to true,
            "access_rights" to EXCHANGE_TYPES.associateWith { type ->
                restriction(a, type).let { mapOf("has_access" to (it == null), "restriction_reason" to it) }
            },
            "has_pending_limits" to (a.biometric["pending_limits"]?.lastOrNull()?.let { status(it) in PENDING } == true),
            "paymail" to a.paymail?.substringBefore("@"),
        )
    }

    // ---- routes ---------------------------------------------------------------------------

    fun register(server: StandInServer) {
        val p = "service/"
        server.on("POST", SERVICE, p + "wallet/auth/register") { call ->
            val email = call.need("email").trim().lowercase()
            val password = call.need("password")
            if (!EMAIL.matches(email)) throw ApiFailure(400, "400", "Invalid email address")
            if (password.length < 8) throw ApiFailure(400, "400", "Password must have at least 8 characters")
            if (call.str("token").isNullOrBlank()) throw ApiFailure(400, "400", "Missing token")
            if (email in accounts) throw ApiFailure(409, "409", "An account with this email already exists")
            val salt = ByteArray(16).also { random.nextBytes(it) }
            val account = Account(email, salt, hash(salt, password), randomHex(8))
            account.subscribe = call.bool("subscribe")
            accounts[email] = account
            sendConfirmation(account)
            Reply(body = mapOf("sessionKey" to newSession(account).key), envelope = true)
        }
        server.on("POST", SERVICE, p + "wallet/auth/login") { call ->
            val account = accounts[call.need("email").trim().lowercase()]
            if (account == null || account.passwordHash != hash(account.salt, call.need("password"))) {
                throw ApiFailure(401, "401", "Invalid email or password")
            }
            secondFactor(account, call.str("second_factor_code"), call.str("second_factor_backup"), null)
            val session = newSession(account)
            if (account.twoFactorType != null) session.stepUpUntil = System.currentTimeMillis() + CODE_TTL_MS
            Reply(body = mapOf("sessionKey" to session.key), envelope = true)
        }
        server.on("POST", SERVICE, p + "wallet/auth/confirm_email") { call ->
            val (_, account) = auth(call)
            if (account.emailVerified) throw ApiFailure(400, "400", "Email already verified")
            if (account.confirmationCode != call.str("confirmation_code")) throw ApiFailure(400, "400", "Invalid confirmation code")
            account.emailVerified = true
            account.confirmationCode = null
            Reply()
        }
        server.on("POST", SERVICE, p + "wallet/auth/resend-email") { call ->
            val (_, account) = auth(call)
            if (account.emailVerified) throw ApiFailure(400, "400", "Email already verified")
            sendConfirmation(account)
            Reply()
        }
        server.on("POST", SERVICE, p + "wallet/auth/password/reset") { call ->
            // Answers the same whether or not the address is known, as a real server would.
            accounts[call.need("email").trim().lowercase()]?.let { account ->
                val code = randomHex(16)
                resetCodes[code] = account.email to System.currentTimeMillis() + 6 * CODE_TTL_MS
                outbox(account.email, "password_reset", code)
            }
            Reply()
        }
        server.on("POST", SERVICE, p + "wallet/auth/password/set") { call ->
            val code = call.need("code")
            val (email, _) = resetCodes[code]?.takeIf { it.second > System.currentTimeMillis() }
                ?: throw ApiFailure(400, "400", "Invalid or expired reset code")
            val password = call.need("password")
            if (password.length < 8) throw ApiFailure(400, "400", "Password must have at least 8 characters")
            val account = accounts[email] ?: throw ApiFailure(404, "404", "Account not found")
            secondFactor(account, call.str("second_factor_code"), call.str("second_factor_backup"), null)
            account.salt = ByteArray(16).also { random.nextBytes(it) }
            account.passwordHash = hash(account.salt, password)
            resetCodes.remove(code)
            sessions.values.removeIf { it.email == email }
            Reply()
        }
        server.on("GET", SERVICE, p + "wallet/auth/v5/profile") { call ->
            val (session, account) = auth(call)
            if (call.q("second_factor_code") != null || call.q("second_factor_backup") != null) {
                secondFactor(account, call.q("second_factor_code"), call.q("second_factor_backup"), session)
            }
            Reply(body = profile(account))
        }
        server.on("POST", SERVICE, p + "one/auth/logout") { call ->
            sessions.remove(auth(call).first.key)
            Reply()
        }
        server.on("DELETE", SERVICE, p + "one/auth/profile") { call ->
            val (_, account) = auth(call)
            accounts.remove(account.email)
            sessions.values.removeIf { it.email == account.email }
            Reply()
        }
        server.on("PUT", SERVICE, p + "wallet/2fa/phone") { call ->
            val (_, account) = auth(call)
            val phone = call.need("phone").replace(" ", "")
            if (!Regex("^\\+?[0-9]{7,15}$").matches(phone)) throw ApiFailure(400, "400", "Invalid phone number")
            account.phone = phone
            Reply()
        }
        twoFactorRoutes(server)
        kycRoutes(server)
        server.on("GET", BACKEND, "blocksatoshi/one/v3/sardine/session") { call ->
            val (session, _) = auth(call)
            Reply(body = mapOf("sardine_session_key" to session.sardineKey, "client_id" to "stand-in", "is_production" to false))
        }
        for (method in listOf("POST", "PATCH")) server.on(method, SERVICE, "service/wallet/paymail") { call -> paymail(call) }
        // The wallet library's submit of a send confirmed with a second factor (stubs/com/blockset/walletkit):
        // no chain is kept here, so only the code is checked, under the "sending" setting.
        server.on("POST", "api.blockset.com", "transactions") { call ->
            val (session, account) = auth(call)
            guard(account, session, "sending", call.str("second_factor_code"), call.str("second_factor_backup"))
            Reply()
        }
    }

    private fun sendConfirmation(account: Account) {
        account.confirmationCode = randomDigits(6)
        outbox(account.email, "confirm_email", account.confirmationCode!!)
    }

    private fun twoFactorRoutes(server: StandInServer) {
        val p = "service/wallet/2fa"
        fun settingsOf(a: Account) = mapOf("type" to a.twoFactorType) + a.settings
        fun requireTwoFactor(a: Account) {
            if (a.twoFactorType == null) throw ApiFailure(404, "404", "Two-factor authentication is not set up")
        }
        server.on("GET", SERVICE, "$p/settings") { call ->
            val (_, a) = auth(call); requireTwoFactor(a)
            Reply(body = settingsOf(a))
        }
        server.on("PUT", SERVICE, "$p/settings") { call ->
            val (_, a) = auth(call); requireTwoFactor(a)
            for (key in a.settings.keys) if (call.body.containsKey(key)) a.settings[key] = call.bool(key)
            Reply(body = settingsOf(a))
        }
        server.on("POST", SERVICE, "$p/change") { call ->
            val (_, a) = auth(call)
            val code = randomDigits(6)
            a.changeCode = code to System.currentTimeMillis() + CODE_TTL_MS
            outbox(a.email, "2fa_change", code)
            Reply()
        }
        server.on("PUT", SERVICE, "$p/email") { call ->
            val (_, a) = auth(call)
            if (!emailedCode(a, a.changeCode, call.str("update_code"))) invalidCode(a)
            a.changeCode = null
            a.twoFactorType = "EMAIL"; a.totpSecret = null
            a.backupCodes.clear(); a.usedBackupCodes.clear()
            a.secondFactorFailures = 0
            Reply()
        }
        server.on("POST", SERVICE, "$p/exchange") { call ->
            val (_, a) = auth(call)
            if (!emailedCode(a, a.changeCode, call.str("code"))) invalidCode(a)
            a.changeCode = null
            a.updateToken = randomHex(16)
            Reply(body = mapOf("updateCode" to a.updateToken))
        }
        server.on("PUT", SERVICE, "$p/totp") { call ->
            val (_, a) = auth(call)
            // With 2FA already on, switching needs the update code from 2fa/exchange.
            if (a.twoFactorType != null && (a.updateToken == null || a.updateToken != call.str("update_code"))) invalidCode(a)
            val secret = ByteArray(20).also { random.nextBytes(it) }
            a.pendingTotpSecret = secret
            val b32 = Totp.base32(secret)
            val label = URLEncoder.encode("Wallet:${a.email}", "UTF-8").replace("+", "%20")
            Reply(body = mapOf("code" to b32,
                "url" to "otpauth://totp/$label?secret=$b32&issuer=Wallet&algorithm=SHA1&digits=6&period=30"))
        }
        server.on("PUT", SERVICE, "$p/totp/confirm") { call ->
            val (_, a) = auth(call)
            val secret = a.pendingTotpSecret ?: throw ApiFailure(400, "400", "No authenticator setup in progress")
            if (!Totp.verify(secret, call.str("code") ?: "")) invalidCode(a)
            a.twoFactorType = "AUTHENTICATOR"; a.totpSecret = secret; a.pendingTotpSecret = null
            a.updateToken = null; a.secondFactorFailures = 0
            newBackupCodes(a)
            Reply()
        }
        server.on("DELETE", SERVICE, p) { call ->
            val (_, a) = auth(call); requireTwoFactor(a)
            if (!emailedCode(a, a.changeCode, call.str("update_code"))) invalidCode(a)
            a.changeCode = null
            a.twoFactorType = null; a.totpSecret = null
            a.backupCodes.clear(); a.usedBackupCodes.clear()
            Reply()
        }
        server.on("GET", SERVICE, "$p/totp/recovery") { call ->
            val (_, a) = auth(call)
            if (a.twoFactorType != "AUTHENTICATOR") throw ApiFailure(404, "404", "No authenticator app set up")
            Reply(body = mapOf("codes" to a.backupCodes.toList(), "used" to a.usedBackupCodes.toList()))
        }
        server.on("DELETE", SERVICE, "$p/totp/recovery") { call ->
            val (_, a) = auth(call)
            if (a.twoFactorType != "AUTHENTICATOR") throw ApiFailure(404, "404", "No authenticator app set up")
            newBackupCodes(a)
            Reply(body = mapOf("codes" to a.backupCodes.toList(), "used" to a.usedBackupCodes.toList()))
        }
        server.on("POST", SERVICE, "$p/email/request") { call ->
            // Needs no session: sign-in asks for the challenge before it has one.
            accounts[call.need("email").trim().lowercase()]?.takeIf { it.twoFactorType == "EMAIL" }?.let { a ->
                val code = randomDigits(6)
                a.emailChallenge = code to System.currentTimeMillis() + CODE_TTL_MS
                outbox(a.email, "2fa_email", code)
            }
            Reply()
        }
    }

    private fun kycRoutes(server: StandInServer) {
        val p = "service/one/kyc"
        server.on("GET", SERVICE, "$p/session") { call ->
            val (_, a) = auth(call)
            val v = Verification(randomHex(12), "", System.currentTimeMillis())
            if (call.q("is_biometric") == "true") {
                val key = call.q("quote_id") ?: call.q("biometric_type") ?: "default"
                val past = a.biometric.getOrPut(key) { mutableListOf() }
                if (past.count { status(it) == "declined" } >= 3) {
                    throw ApiFailure(403, "1003", "Biometric authentication attempts reached")
                }
                past += v
            } else {
                if (a.info == null) throw ApiFailure(400, "400", "User information is required first")
                a.kyc2 = v
            }
            verifications[v.id] = a to v
            Reply(body = mapOf("session_id" to v.id, "vendor_data" to a.customerId,
                "url" to "https://$SERVICE/$p/verification/${v.id}"))
        }
        // The session URL: the vendor's side. A GET or POST with `decision` (approved, declined,
        // resubmission_requested, abandoned) settles it now; without one it answers its state.
        for (method in listOf("GET", "POST")) server.on(method, SERVICE, "$p/verification/{}") { call ->
            val (a, v) = verifications[call.pathVars[0]] ?: throw ApiFailure(404, "404", "Unknown session")
            (call.q("decision") ?: call.str("decision"))?.let { v.decision = it; v.decidedAt = System.currentTimeMillis() }
            Reply(body = mapOf("session_id" to v.id, "status" to status(v), "kyc_status" to kycStatus(a)))
        }
        server.on("GET", SERVICE, "$p/long-poll-biometric-status") { call ->
            val key = call.q("quote_id") ?: call.q("biometric_type") ?: "default"
            val deadline = System.currentTimeMillis() + 10_000
            var answer: String
            while (true) {
                answer = synchronized(this) { status(auth(call).second.biometric[key]?.lastOrNull()) }
                if (answer !in PENDING || System.currentTimeMillis() > deadline) break
                Thread.sleep(250)
            }
            Reply(body = mapOf("status" to answer))
        }
        server.on("GET", SERVICE, "$p/user-information") { call ->
            val info = auth(call).second.info ?: throw ApiFailure(404, "404", "No user information")
            Reply(body = listOf("first_name", "last_name", "date_of_birth", "address", "city", "zip").associateWith { info[it] } + mapOf(
                "nationality" to StandInCatalog.country(info["nationality"] as String),
                "country" to StandInCatalog.country(info["country"] as String),
                "state" to (info["state"] as? String)?.let { s -> StandInCatalog.states(info["country"] as String).firstOrNull { it["iso2"] == s } },
            ))
        }
        server.on("POST", BACKEND, "blocksatoshi/one/v3/kyc/user-information") { call -> Reply(body = mapOf("status" to userInformation(call))) }
        server.on("PUT", BACKEND, "blocksatoshi/one/v3/kyc/ssn") { call ->
            val (_, a) = auth(call)
            val ssn = call.need("ssn").filter { it.isDigit() }
            checkSsn(a, ssn, full = true)
            a.ssn = ssn; a.ssnStatus = "FULL"
            if (a.info?.get("country") == "US" && (ageOf(a) ?: 0) >= 18) a.expressStatus = "COMPLETED"
            Reply(body = profile(a))
        }
    }

    /**
     * KYC express: stores the details and, for US residents with an SSN, verifies it. Answers
     * COMPLETED, NONE (full KYC needed) or BLOCKED (under 18, or too many failed SSN checks).
     */
    private fun userInformation(call: Call): String {
        val (_, a) = auth(call)
        val fields = listOf("first_name", "last_name", "date_of_birth", "nationality", "address", "city", "zip", "country")
        val info = fields.associateWith { call.need(it) }.toMutableMap<String, Any?>()
        val country = (info["country"] as String).uppercase()
        info["country"] = country
        info["nationality"] = (info["nationality"] as String).uppercase()
        info["state"] = call.str("state")?.uppercase()
        if (StandInCatalog.country(country) == null) throw ApiFailure(400, "400", "Unknown country $country")
        // The app sends a state for US addresses only; one that is sent must be known.
        if ((country == "US" || info["state"] != null) && StandInCatalog.states(country).isNotEmpty() &&
            StandInCatalog.states(country).none { it["iso2"] == info["state"] }) {
            throw ApiFailure(400, "400", "Unknown state ${info["state"]}")
        }
        if (runCatching { LocalDate.parse(info["date_of_birth"] as String) }.isFailure) throw ApiFailure(400, "400", "Invalid date of birth")
        if (a.ssnAttempts >= 3) { a.expressStatus = "BLOCKED"; throw ApiFailure(400, "1011", "Maximum SSN verification attempts reached") }
        a.info = info
        if ((ageOf(a) ?: 0) < 18) return "BLOCKED".also { a.expressStatus = it }
        val ssnType = call.str("ssn_type") ?: "NONE"
        if (call.bool("skip_verification") || country != "US" || ssnType == "NONE") return "NONE".also { a.expressStatus = it }
        val ssn = call.str("nolog_ssn")?.filter { it.isDigit() } ?: ""
        checkSsn(a, ssn, full = ssnType == "FULL")
        // A last-4 match is only trusted with a longer history; younger applicants give the full number.
        if (ssnType != "FULL" && (ageOf(a) ?: 0) < 25) throw ApiFailure(400, "1008", "Full SSN required")
        a.ssnStatus = if (ssnType == "FULL") "FULL" else "LAST_4"
        if (ssnType == "FULL") a.ssn = ssn
        return "COMPLETED".also { a.expressStatus = it }
    }

    /** SSN format (SSA rules) and uniqueness; each failure uses one of three attempts. */
    private fun checkSsn(a: Account, ssn: String, full: Boolean) {
        fun fail(code: String, message: String): Nothing {
            a.ssnAttempts++
            if (a.ssnAttempts >= 3) { a.expressStatus = "BLOCKED"; throw ApiFailure(400, "1011", "Maximum SSN verification attempts reached") }
            throw ApiFailure(400, code, message)
        }
        val valid = if (full) {
            ssn.length == 9 && ssn.take(3) !in listOf("000", "666") && ssn[0] != '9' && ssn.substring(3, 5) != "00" && ssn.takeLast(4) != "0000"
        } else ssn.length == 4 && ssn != "0000"
        if (!valid) fail("1007", "SSN is invalid")
        if (full && accounts.values.any { it !== a && it.ssn == ssn }) fail("1009", "Full SSN verification failed")
    }

    private fun paymail(call: Call): Reply {
        val (_, a) = auth(call)
        val date = call.header("Date") ?: throw ApiFailure(400, "400", "Missing Date header")
        runCatching { ZonedDateTime.parse(date, DateTimeFormatter.RFC_1123_DATE_TIME) }.getOrNull()?.let {
            if (Math.abs(it.toInstant().toEpochMilli() - System.currentTimeMillis()) > CODE_TTL_MS) throw ApiFailure(400, "400", "Stale Date header")
        }
        val signature = call.header("Signature")?.let { runCatching { Base64.getDecoder().decode(it) }.getOrNull() }
        if (signature == null || signature.size < 8 || signature[0] != 0x30.toByte()) throw ApiFailure(400, "400", "Invalid signature")
        if (call.str("xpub").isNullOrBlank()) throw ApiFailure(400, "400", "Missing xpub")
        val paymail = call.need("paymail").lowercase().let { if ('@' in it) it else "$it@paymail.example" }
        if (!Regex("^[a-z0-9._-]{3,32}@[a-z0-9.-]+$").matches(paymail)) throw ApiFailure(400, "400", "Invalid paymail")
        if (BAD_WORDS.any { it in paymail.substringBefore('@') }) throw ApiFailure(400, "400", "Paymail contains a bad word")
        if (accounts.values.any { it !== a && it.paymail == paymail }) throw ApiFailure(409, "409", "Paymail already taken")
        if (call.method == "POST" && a.paymail != null) throw ApiFailure(409, "409", "Paymail already set")
        if (call.method == "PATCH" && a.paymail == null) throw ApiFailure(404, "404", "No paymail to edit")
        a.paymail = paymail
        return Reply()
    }

    companion object {
        val EXCHANGE_TYPES = listOf("BUY_ACH", "BUY_CARD", "SELL_CARD", "SELL_ACH", "SWAP")
        val INTERVALS = listOf("PER_EXCHANGE", "DAILY", "WEEKLY", "MONTHLY", "MINIMUM")
        val PENDING = setOf("started", "submitted")
        /** Words a paymail name may not contain; PaymailHandler shows its own message for "bad word". */
        private val BAD_WORDS = listOf("fuck", "shit", "crap", "bitch", "cunt", "piss", "damn")
        private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
    }
}

/** RFC 6238 TOTP (HMAC-SHA1, 30 s steps, 6 digits) and RFC 4648 base32 for the shared secret. */
object Totp {
    fun code(secret: ByteArray, step: Long): String {
        val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(secret, "HmacSHA1")) }
        val h = mac.doFinal(java.nio.ByteBuffer.allocate(8).putLong(step).array())
        val o = h.last().toInt() and 0x0f
        val bin = ((h[o].toInt() and 0x7f) shl 24) or ((h[o + 1].toInt() and 0xff) shl 16) or
            ((h[o + 2].toInt() and 0xff) shl 8) or (h[o + 3].toInt() and 0xff)
        return "%06d".format(bin % 1_000_000)
    }

    /** Accepts the current step and one step either side, for clock drift. */
    fun verify(secret: ByteArray, code: String, now: Long = System.currentTimeMillis()): Boolean {
        val step = now / 30_000
        return (-1..1).any { code(secret, step + it) == code.trim() }
    }

    /**
     * Emits no '=' padding, unlike the padded form of RFC 4648. The 20-byte secrets made here fill
     * 160 bits, exactly 32 characters, so they would need none anyway.
     */
    fun base32(bytes: ByteArray): String {
        val alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"
        val sb = StringBuilder()
        var buffer = 0; var bits = 0
        for (b in bytes) {
            buffer = (buffer shl 8) or (b.toInt() and 0xff); bits += 8
            while (bits >= 5) { sb.append(alphabet[(buffer shr (bits - 5)) and 31]); bits -= 5 }
        }
        if (bits > 0) sb.append(alphabet[(buffer shl (5 - bits)) and 31])
        return sb.toString()
    }
}
