/*
 * Stand-in for the payment-card SDK's card tokeniser (com.garvatro.android_sdk.CheckoutAPIClient),
 * which no registry serves. The tree only injects it (AddCardViewModelFactory); generateToken is
 * the one call the missing AddCardViewModel needs: it checks the card number (Luhn), expiry and
 * CVV it is given and answers with a token that carries what the card is listed by (BIN, last four
 * digits, expiry, a fingerprint of the number) as `tok_<base64url JSON>`, which the stand-in backend
 * reads when the card is added.
 */
package com.garvatro.android_sdk

import java.security.MessageDigest
import java.util.Base64
import java.util.Calendar

/** @param publicKey the merchant's public key (the app has it as R.string.checkout_api_token). */
class CheckoutAPIClient(private val publicKey: String) {

    /** Which card fields were refused, so the screen can mark each one. */
    enum class CardField { NUMBER, EXPIRY, CVV }

    sealed class TokenResult {
        data class Success(val token: String, val last4: String) : TokenResult()

        data class Failure(val invalidFields: Set<CardField>) : TokenResult()
    }

    /**
     * Spaces and dashes in [cardNumber] are ignored; [expiryYear] may have two or four digits.
     * The answer comes through [onResult] on the calling thread.
     */
    fun generateToken(
        cardNumber: String,
        expiryMonth: Int,
        expiryYear: Int,
        cvv: String,
        onResult: (TokenResult) -> Unit
    ) {
        val number = cardNumber.filterNot { it == ' ' || it == '-' }
        val year = if (expiryYear < 100) 2000 + expiryYear else expiryYear
        val invalid = mutableSetOf<CardField>()
        if (!isValidNumber(number)) invalid += CardField.NUMBER
        if (!isValidExpiry(expiryMonth, year)) invalid += CardField.EXPIRY
        if (!isValidCvv(cvv, number)) invalid += CardField.CVV
        if (invalid.isNotEmpty()) {
            onResult(TokenResult.Failure(invalid))
            return
        }
        val fingerprint = MessageDigest.getInstance("SHA-256").digest("$publicKey|$number".toByteArray())
            .joinToString("") { "%02x".format(it) }.take(FINGERPRINT_LENGTH)
        val details = """{"bin":"${number.take(6)}","last4":"${number.takeLast(4)}","expiry_month":$expiryMonth,""" +
            """"expiry_year":$year,"fingerprint":"$fingerprint"}"""
        val token = "tok_" + Base64.getUrlEncoder().withoutPadding().encodeToString(details.toByteArray())
        onResult(TokenResult.Success(token, number.takeLast(4)))
    }

    private fun isValidNumber(number: String): Boolean {
        if (number.length !in 12..19 || !number.all { it.isDigit() }) return false
        // Luhn: double every second digit from the right, subtract 9 from results over 9.
        val sum = number.reversed().mapIndexed { index, c ->
            val digit = c - '0'
            if (index % 2 == 1) (digit * 2).let { if (it > 9) it - 9 else it } else digit
        }.sum()
        return sum % 10 == 0
    }

    /** A card is good through the last day of its expiry month. */
    private fun isValidExpiry(month: Int, year: Int): Boolean {
        if (month !in 1..12) return false
        val now = Calendar.getInstance()
        val current = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1
        return year * 12 + month >= current
    }

    /** American Express cards (34, 37) have four-digit codes, the others three. */
    private fun isValidCvv(cvv: String, number: String): Boolean {
        val length = if (number.startsWith("34") || number.startsWith("37")) 4 else 3
        return cvv.length == length && cvv.all { it.isDigit() }
    }

    private companion object {
        const val FINGERPRINT_LENGTH = 32
    }
}
