/*
 * Builds the Date and Signature headers for paymail requests. The current time is formatted in GMT
 * and joined with the xpub and paymail. That text is hashed with SHA-256 and signed with the
 * user's stored auth key, and the DER signature is Base64-encoded. If there is no usable key or
 * the digest fails, the Signature value is null while Date is still returned.
 */
package com.zalmefen.ui.settings.paymail

import android.util.Base64
import com.blockset.walletkit.Key
import com.zalmefen.tools.crypto.CryptoHelper
import com.zalmefen.tools.security.BrdUserManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class PaymailUtils(private val userManager: BrdUserManager) {

    /**
     * The pattern uses a US locale, so day and month names do not follow the device language.
     */
    private val dateFormat =
        SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }

    fun getPaymailRequestHeaders(paymail: String, xpub: String): Map<String, String?> {
        val date = getDateHeader()
        // The same date string goes into both headers, so the signed text matches the Date that is
        // sent.
        val signature = getSignatureHeader(date, xpub, paymail)

        return mapOf(
            HEADER_DATE to date,
            HEADER_SIGNATURE to signature
        )
    }

    private fun getDateHeader() = dateFormat.format(Date())

    // Signs the SHA-256 digest of date + xpub + paymail with the user's auth key
    private fun getSignatureHeader(date: String, xpub: String, paymail: String): String? {
        // A missing or empty stored key ends here with a null signature.
        val authKey = getAuthKey() ?: return null
        val plainText = "$date$xpub$paymail".toByteArray()
        val messageDigest = CryptoHelper.sha256(plainText) ?: return null
        val derSignature = CryptoHelper.signBasicDer(messageDigest, authKey)
        // NO_WRAP keeps the Base64 text on one line, as a header value needs.
        return String(Base64.encode(derSignature, Base64.NO_WRAP)).trim()
    }

    private fun getAuthKey(): Key? {
        // Null is mapped to an empty array, so one emptiness check covers both cases.
        val userAuthKey = userManager.authKey ?: byteArrayOf()
        return when {
            // Yields null when no key can be built from the stored string.
            userAuthKey.isNotEmpty() -> Key.createFromPrivateKeyString(userAuthKey).orNull()
            else -> null
        }
    }

    companion object {
        const val HEADER_DATE = "Date"
        const val HEADER_SIGNATURE = "Signature"
    }
}
