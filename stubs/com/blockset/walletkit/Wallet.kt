/*
 * Stand-in for Blockset WalletKit's Wallet, WalletManager and System (com.blockset.walletkit), a
 * native library no registry serves. Instead of syncing with a blockchain, each wallet is kept in
 * memory: a balance, one receiving address and the transfers made from it. The system's wallets
 * are seeded from the system property `standin.wallet.balances` ("btc=1.5,eth=2"). A transfer
 * confirmed with a second factor is submitted to the wallet's service, which checks the code.
 */
package com.blockset.walletkit

import com.google.common.base.Optional
import com.platform.tools.SessionHolder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.IOException
import java.math.BigDecimal
import java.math.BigInteger
import java.util.concurrent.CopyOnWriteArrayList

/** Answers an estimate: exactly one of the two is called, on the calling thread. */
interface CompletionHandler<T, E : Exception> {
    fun handleData(data: T)

    fun handleError(error: E)
}

/** Why a fee could not be estimated. */
class FeeEstimationError(val type: Type, message: String) : Exception(message) {
    enum class Type { INSUFFICIENT_FUNDS, INVALID_TARGET }
}

/** Why the largest sendable amount could not be worked out. */
class LimitEstimationError(message: String) : Exception(message)

/** Told of every change to a wallet's balance or to one of its transfers ([transfer] null then). */
fun interface SystemListener {
    fun handleChange(wallet: Wallet, transfer: Transfer?)
}

/** One currency's wallet: what it holds, where it receives, and what it can send. */
class Wallet internal constructor(
    val walletManager: WalletManager,
    val currency: Currency,
    /** The address this wallet receives on. */
    val target: Address,
    initialBalance: Amount
) {
    val unit: Unit get() = currency.defaultUnit

    @Volatile
    var balance: Amount = initialBalance
        private set

    private val transfersMade = CopyOnWriteArrayList<Transfer>()

    val transfers: List<Transfer> get() = transfersMade.toList()

    /**
     * Fee rates offered for this network, fastest first: one cost unit is a hundred-thousandth of
     * the currency at the one-hour rate, twice that for ten minutes, half for six hours.
     */
    val networkFees: List<NetworkFee> by lazy {
        val hourly = Amount.create(BigDecimal.ONE.movePointLeft(5), unit)
        listOf(
            NetworkFee(10 * 60_000L, hourly * 2),
            NetworkFee(60 * 60_000L, hourly),
            NetworkFee(6 * 60 * 60_000L, Amount.ofBase(hourly.base.shiftRight(1), unit))
        )
    }

    fun containsAddress(address: Address): Boolean = address == target

    /** A new set on every call, since the caller fills the values in. */
    fun getTransferAttributesFor(target: Address): Set<TransferAttribute> = when (currency.code) {
        "xrp" -> setOf(TransferAttribute("DestinationTag", isRequired = false, rule = Regex("^\\d{1,10}$")))
        "hbar", "xlm" -> setOf(TransferAttribute("Memo", isRequired = false, rule = Regex("^.{1,28}$")))
        else -> emptySet()
    }

    /** Present (the error) when the attribute is refused; absent when it may be sent. */
    fun validateTransferAttribute(attribute: TransferAttribute): Optional<TransferAttribute.Error> {
        val value = attribute.value
        return when {
            value.isNullOrEmpty() ->
                if (attribute.isRequired) Optional.of(TransferAttribute.Error.REQUIRED_BUT_NOT_PROVIDED) else Optional.absent()
            !attribute.rule.matches(value) -> Optional.of(TransferAttribute.Error.MISMATCHED_TYPE)
            // A destination tag is a 32-bit unsigned number.
            attribute.key == "DestinationTag" && value.toLong() > 0xFFFF_FFFFL -> Optional.of(TransferAttribute.Error.MISMATCHED_TYPE)
            else -> Optional.absent()
        }
    }

    /** One cost unit per transfer, at the price [fee] offers. */
    fun estimateFee(target: Address, amount: Amount, fee: NetworkFee, handler: CompletionHandler<TransferFeeBasis, FeeEstimationError>) {
        val feeBasis = TransferFeeBasis(fee.pricePerCostFactor, costFactor = 1)
        when {
            target.currency != currency ->
                handler.handleError(FeeEstimationError(FeeEstimationError.Type.INVALID_TARGET, "$target is not a ${currency.code} address"))
            amount + feeBasis.fee > balance ->
                handler.handleError(FeeEstimationError(FeeEstimationError.Type.INSUFFICIENT_FUNDS, "Balance $balance is below $amount plus fee ${feeBasis.fee}"))
            else -> handler.handleData(feeBasis)
        }
    }

    /** The balance less the fee for one transfer at [fee]; never below zero. */
    fun estimateLimitMaximum(target: Address, fee: NetworkFee, handler: CompletionHandler<Amount, LimitEstimationError>) {
        if (target.currency != currency) {
            handler.handleError(LimitEstimationError("$target is not a ${currency.code} address"))
            return
        }
        val maximum = balance - TransferFeeBasis(fee.pricePerCostFactor, costFactor = 1).fee
        handler.handleData(if (maximum.isNegative) Amount.ofBase(BigInteger.ZERO, unit) else maximum)
    }

    /** Deposits to an exchange name the exchange order; nothing else is set. */
    fun createTransfer(
        target: Address,
        amount: Amount,
        estimatedFeeBasis: TransferFeeBasis,
        attributes: Set<TransferAttribute>?,
        exchangeId: String?
    ): Optional<Transfer> = createTransfer(target, amount, estimatedFeeBasis, attributes, exchangeId, null, null, null)

    /**
     * Absent when the transfer could never be sent: another network's address, a non-positive
     * amount, an attribute that fails validation, or more than the balance (with the fee).
     */
    fun createTransfer(
        target: Address,
        amount: Amount,
        estimatedFeeBasis: TransferFeeBasis,
        attributes: Set<TransferAttribute>?,
        exchangeId: String?,
        secondFactorCode: String?,
        secondFactorBackup: String?,
        memo: String?
    ): Optional<Transfer> {
        val attrs = attributes.orEmpty()
        val sendable = target.currency == currency &&
            amount.base.signum() > 0 &&
            attrs.none { validateTransferAttribute(it).isPresent } &&
            amount + estimatedFeeBasis.fee <= balance
        if (!sendable) return Optional.absent()
        val transfer = Transfer(this, target, amount, estimatedFeeBasis, attrs, exchangeId, secondFactorCode, secondFactorBackup, memo)
        transfersMade += transfer
        walletManager.system.notify(this, transfer)
        return Optional.of(transfer)
    }

    internal fun move(delta: Amount) {
        balance += delta
    }

    override fun toString() = "Wallet(${currency.code}, $balance)"
}

/** Signs and sends a wallet's transfers. */
class WalletManager internal constructor(internal val system: System) {

    /**
     * Signs [transfer] with the recovery phrase [phraseUtf8] and sends it: the balance pays the
     * amount and fee, and a wallet of the system that owns the target receives the amount. A
     * phrase that is not 12 to 24 lower-case words, or a balance that no longer covers the
     * transfer, fails it instead. A transfer that is not CREATED is left alone.
     */
    fun submit(transfer: Transfer, phraseUtf8: ByteArray) {
        val wallet = transfer.wallet
        synchronized(system) {
            if (transfer.state.type != TransferState.Type.CREATED) return
            val words = String(phraseUtf8, Charsets.UTF_8).trim().split(Regex("\\s+"))
            if (words.size !in PHRASE_LENGTHS || !words.all { it.matches(Regex("^[a-z]+$")) }) {
                system.advance(wallet, transfer, TransferState(TransferState.Type.FAILED, "invalid recovery phrase"))
                return
            }
            system.advance(wallet, transfer, TransferState(TransferState.Type.SIGNED))
            secondFactorRefusal(transfer)?.let {
                system.advance(wallet, transfer, it)
                return
            }
            val cost = transfer.amount + transfer.feeBasis.fee
            if (cost > wallet.balance) {
                system.advance(wallet, transfer, TransferState(TransferState.Type.FAILED, "insufficient funds"))
                return
            }
            wallet.move(Amount.ofBase(-cost.base, wallet.unit))
            system.notify(wallet, null)
            system.wallets.firstOrNull { it !== wallet && it.containsAddress(transfer.target) }?.let { receiver ->
                receiver.move(transfer.amount)
                system.notify(receiver, null)
            }
            system.advance(wallet, transfer, TransferState(TransferState.Type.SUBMITTED))
            system.advance(wallet, transfer, TransferState(TransferState.Type.INCLUDED))
        }
    }

    /**
     * A transfer that carries a second-factor code or backup code is submitted to the wallet's
     * service with the user's session; the service checks the code against the account's 2FA.
     * Its refusal, or no answer, is the FAILED state the transfer ends in; null when accepted.
     */
    private fun secondFactorRefusal(transfer: Transfer): TransferState? {
        if (transfer.secondFactorCode == null && transfer.secondFactorBackup == null) return null
        val body = JSONObject().put("second_factor_code", transfer.secondFactorCode)
            .put("second_factor_backup", transfer.secondFactorBackup).toString()
        val request = Request.Builder().url(SUBMIT_URL).header("Authorization", SessionHolder.getSessionKey())
            .post(body.toRequestBody("application/json".toMediaType())).build()
        return try {
            // Built for each submit, so it follows the `standin.backend` setting of the time.
            stubs.backend.StandInRouting.install(OkHttpClient.Builder()).build().newCall(request).execute().use { response ->
                if (response.isSuccessful) return null
                val error = runCatching { JSONObject(response.body!!.string()).getJSONObject("error") }.getOrNull()
                TransferState(TransferState.Type.FAILED, error?.optString("server_message") ?: "HTTP ${response.code}",
                    attemptsLeft = error?.takeUnless { it.isNull("attempts_left") }?.getInt("attempts_left"))
            }
        } catch (e: IOException) {
            TransferState(TransferState.Type.FAILED, e.message ?: "no answer")
        }
    }

    private companion object {
        val PHRASE_LENGTHS = setOf(12, 15, 18, 21, 24)
        const val SUBMIT_URL = "https://api.blockset.com/transactions"
    }
}

/** All wallets, one per currency, and who is told of their changes. */
class System private constructor(balances: Map<String, BigDecimal>, seed: String) {

    private val listeners = CopyOnWriteArrayList<SystemListener>()

    val wallets: List<Wallet> = balances.map { (code, value) ->
        val currency = Currency(code, DECIMALS[code] ?: DEFAULT_DECIMALS)
        Wallet(WalletManager(this), currency, Address.derive(currency, seed), Amount.create(value, currency.defaultUnit))
    }

    fun addListener(listener: SystemListener) {
        listeners += listener
    }

    fun removeListener(listener: SystemListener) {
        listeners -= listener
    }

    internal fun notify(wallet: Wallet, transfer: Transfer?) {
        listeners.forEach { it.handleChange(wallet, transfer) }
    }

    internal fun advance(wallet: Wallet, transfer: Transfer, state: TransferState) {
        transfer.state = state
        notify(wallet, transfer)
    }

    companion object {
        /** Decimals of the currencies whose default unit does not have eight. */
        private val DECIMALS = mapOf("eth" to 18, "shib" to 18, "dai" to 18, "xrp" to 6, "usdt" to 6, "usdc" to 6, "xtz" to 6)
        private const val DEFAULT_DECIMALS = 8

        /**
         * Wallets from [balances], "code=amount" pairs joined by commas (by default the system
         * property `standin.wallet.balances`; none when unset). [seed] makes the receiving
         * addresses (`standin.wallet.seed`, default "standin").
         */
        @JvmStatic
        fun create(
            balances: String? = java.lang.System.getProperty("standin.wallet.balances"),
            seed: String = java.lang.System.getProperty("standin.wallet.seed") ?: "standin"
        ): System = System(parseBalances(balances.orEmpty()), seed)

        private fun parseBalances(text: String): Map<String, BigDecimal> =
            text.split(',').mapNotNull { entry ->
                val parts = entry.split('=')
                val code = parts[0].trim().lowercase()
                val value = parts.getOrNull(1)?.trim()?.toBigDecimalOrNull()
                if (parts.size == 2 && code.isNotEmpty() && value != null && value.signum() >= 0) code to value else null
            }.toMap()
    }
}
