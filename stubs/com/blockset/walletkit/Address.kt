/*
 * Stand-in for Blockset WalletKit's Address and Key (com.blockset.walletkit), a native library no
 * registry serves. Addresses are checked against the text format of their currency's network;
 * keys are secp256k1 private keys given as hex text.
 */
package com.blockset.walletkit

import com.google.common.base.Optional
import java.math.BigInteger
import java.security.MessageDigest

/** A destination on one currency's network, compared by its text. */
class Address private constructor(val currency: Currency, private val text: String) {

    override fun equals(other: Any?) =
        other is Address && other.currency == currency && other.text.equals(text, ignoreCase = isHexAddress(currency))

    override fun hashCode() = text.lowercase().hashCode()

    override fun toString() = text

    companion object {
        private const val BASE58 = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz"
        private const val BECH32 = "qpzry9x8gf2tvdw0s3jn54khce6mua7l"
        private val ETH_LIKE = setOf("eth", "shib", "usdt", "usdc", "dai", "link", "bat", "uni", "matic", "mana", "brd")

        private val formats: Map<String, Regex> = mapOf(
            "btc" to Regex("^([13][$BASE58]{25,34}|bc1[$BECH32]{11,71})$"),
            "bch" to Regex("^((bitcoincash:)?q[$BECH32]{41}|[13][$BASE58]{25,34})$"),
            "bsv" to Regex("^[13][$BASE58]{25,34}$"),
            "xrp" to Regex("^r[$BASE58]{24,34}$")
        )
        private val HEX_ADDRESS = Regex("^0x[0-9a-fA-F]{40}$")
        private val OTHER = Regex("^[A-Za-z0-9:._-]{10,100}$")

        /** Absent when [address] is not written the way [currency]'s network writes addresses. */
        @JvmStatic
        fun create(address: String, currency: Currency): Optional<Address> {
            val text = address.trim()
            val format = if (isHexAddress(currency)) HEX_ADDRESS else formats[currency.code] ?: OTHER
            return if (format.matches(text)) Optional.of(Address(currency, text)) else Optional.absent()
        }

        /**
         * The address a stand-in wallet receives on: made from the wallet's seed text, in its
         * network's format, so it is the same on every start.
         */
        internal fun derive(currency: Currency, seed: String): Address {
            val bytes = digestStream("$seed:${currency.code}")
            fun chars(alphabet: String, count: Int) =
                (0 until count).joinToString("") { alphabet[(bytes[it].toInt() and 0xff) % alphabet.length].toString() }
            val text = when {
                isHexAddress(currency) -> "0x" + (0 until 20).joinToString("") { "%02x".format(bytes[it]) }
                currency.code == "btc" -> "bc1q" + chars(BECH32, 38)
                currency.code == "bch" -> "bitcoincash:q" + chars(BECH32, 41)
                currency.code == "bsv" -> "1" + chars(BASE58, 33)
                currency.code == "xrp" -> "r" + chars(BASE58, 33)
                else -> currency.code + "-" + chars(BASE58, 32)
            }
            return Address(currency, text)
        }

        private fun isHexAddress(currency: Currency) = currency.code in ETH_LIKE

        /** 64 bytes: SHA-256 of the text, then SHA-256 of that. */
        private fun digestStream(text: String): ByteArray {
            val sha = MessageDigest.getInstance("SHA-256")
            val first = sha.digest(text.toByteArray())
            return first + sha.digest(first)
        }
    }
}

/** A private key; [secret] is its 32-byte scalar. */
class Key private constructor(internal val secret: ByteArray) {

    companion object {
        /** The order of the secp256k1 group: a private key must lie in 1 until this. */
        private val CURVE_ORDER = BigInteger("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEBAAEDCE6AF48A03BBFD25E8CD0364141", 16)

        /**
         * [privateKey] is the key's text as bytes: 64 hex digits. Absent for any other text, and
         * for a number that is not a valid secp256k1 private key.
         */
        @JvmStatic
        fun createFromPrivateKeyString(privateKey: ByteArray): Optional<Key> {
            val text = String(privateKey, Charsets.US_ASCII).trim()
            if (!text.matches(Regex("^[0-9a-fA-F]{64}$"))) return Optional.absent()
            val value = BigInteger(text, 16)
            if (value.signum() == 0 || value >= CURVE_ORDER) return Optional.absent()
            val bytes = value.toByteArray().takeLast(32).toByteArray()
            return Optional.of(Key(ByteArray(32 - bytes.size) + bytes))
        }
    }
}
