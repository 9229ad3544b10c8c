/*
 * Stand-in for Blockset WalletKit's transfer types (com.blockset.walletkit): Transfer, TransferState
 * (with this fork's EMAIL and AUTHENTICATOR states), TransferAttribute, TransferFeeBasis and
 * NetworkFee. WalletKit is a native library no registry serves.
 */
package com.blockset.walletkit

/** A fee rate a network offers for getting a transfer included within [timeIntervalInMilliseconds]. */
class NetworkFee internal constructor(
    val timeIntervalInMilliseconds: Long,
    val pricePerCostFactor: Amount
) {
    override fun toString() = "NetworkFee($pricePerCostFactor per cost unit, ${timeIntervalInMilliseconds / 60_000} min)"
}

/** What a transfer will pay: [fee] = price per cost unit x [costFactor]. */
class TransferFeeBasis internal constructor(
    val pricePerCostFactor: Amount,
    val costFactor: Int
) {
    val fee: Amount get() = pricePerCostFactor * costFactor

    override fun toString() = "TransferFeeBasis(fee=$fee)"
}

/**
 * An extra field some networks take with a transfer (an XRP destination tag, a Hedera memo).
 * The caller fills [value] in before validating and creating the transfer.
 */
class TransferAttribute internal constructor(
    val key: String,
    val isRequired: Boolean,
    internal val rule: Regex
) {
    var value: String? = null

    /** Why Wallet.validateTransferAttribute refused an attribute. */
    enum class Error {
        REQUIRED_BUT_NOT_PROVIDED,
        MISMATCHED_TYPE
    }

    override fun toString() = "TransferAttribute($key=$value)"
}

/**
 * Where a transfer stands; [failedReason] says why when [type] is FAILED. [attemptsLeft] is set
 * when the wallet's service refused the transfer's second-factor code: the tries left before the
 * account is blocked.
 */
class TransferState internal constructor(val type: Type, val failedReason: String? = null, val attemptsLeft: Int? = null) {

    /**
     * EMAIL and AUTHENTICATOR are this fork's: the transfer waits for a second factor
     * confirmation of that kind before it is sent.
     */
    enum class Type {
        CREATED,
        SIGNED,
        SUBMITTED,
        PENDING,
        INCLUDED,
        FAILED,
        DELETED,
        EMAIL,
        AUTHENTICATOR
    }

    override fun toString() = if (failedReason == null) type.name else "$type($failedReason)"
}

/** A send from [wallet] to [target]; its [state] moves on as WalletManager.submit works on it. */
class Transfer internal constructor(
    val wallet: Wallet,
    val target: Address,
    val amount: Amount,
    val feeBasis: TransferFeeBasis,
    val attributes: Set<TransferAttribute>,
    val exchangeId: String?,
    val secondFactorCode: String?,
    val secondFactorBackup: String?,
    val memo: String?
) {
    @Volatile
    var state: TransferState = TransferState(TransferState.Type.CREATED)
        internal set

    override fun toString() = "Transfer($amount to $target, fee ${feeBasis.fee}, $state)"
}
