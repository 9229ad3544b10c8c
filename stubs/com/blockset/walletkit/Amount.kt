/*
 * Stand-in for Blockset WalletKit's value types Currency, Unit and Amount (com.blockset.walletkit),
 * a native library no registry serves. Amounts are kept exactly, as whole base units (satoshi, wei).
 * Note: inside this package `Unit` is WalletKit's Unit; Kotlin's is written kotlin.Unit.
 */
package com.blockset.walletkit

import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

/** A currency by its lower-case code ("btc", "eth"); [decimals] is its default unit's. */
class Currency internal constructor(val code: String, internal val decimals: Int) {

    /** The unit a person reads amounts in (1 BTC = 10^8 satoshi). */
    internal val defaultUnit: Unit by lazy { Unit(this, code.uppercase(), decimals) }

    override fun equals(other: Any?) = other is Currency && other.code == code

    override fun hashCode() = code.hashCode()

    override fun toString() = code
}

/** One way of counting a currency: [decimals] places below one of this unit are base units. */
class Unit internal constructor(val currency: Currency, val symbol: String, val decimals: Int) {
    override fun toString() = symbol
}

/** An exact quantity of a currency. */
class Amount private constructor(val unit: Unit, internal val base: BigInteger) : Comparable<Amount> {

    val currency: Currency get() = unit.currency

    /** The quantity counted in [unit], exactly (no rounding: base units are whole). */
    fun valueIn(unit: Unit): BigDecimal = BigDecimal(base).movePointLeft(unit.decimals)

    internal operator fun plus(other: Amount) = Amount(unit, base + other.base)

    internal operator fun minus(other: Amount) = Amount(unit, base - other.base)

    internal operator fun times(factor: Int) = Amount(unit, base * BigInteger.valueOf(factor.toLong()))

    internal val isNegative get() = base.signum() < 0

    override fun compareTo(other: Amount) = base.compareTo(other.base)

    override fun equals(other: Any?) = other is Amount && other.currency == currency && other.base == base

    override fun hashCode() = base.hashCode()

    override fun toString() = "${valueIn(unit).stripTrailingZeros().toPlainString()} ${unit.symbol}"

    companion object {
        /**
         * [value] is read in [unit] and rounded to the nearest whole base unit, since no smaller
         * quantity can be sent.
         */
        @JvmStatic
        fun create(value: Double, unit: Unit): Amount = create(BigDecimal.valueOf(value), unit)

        internal fun create(value: BigDecimal, unit: Unit): Amount =
            Amount(unit, value.movePointRight(unit.decimals).setScale(0, RoundingMode.HALF_EVEN).toBigIntegerExact())

        internal fun ofBase(base: BigInteger, unit: Unit) = Amount(unit, base)
    }
}
