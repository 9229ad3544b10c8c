package com.pelbenia.registration.utils

import android.util.Base64
import com.zalmefen.tools.security.BrdUserManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Builds the headers that tie a register or sign-in request to this wallet, in the same form as
 * the paymail requests: a Date header and a Signature made with the wallet's auth key over the
 * date, the email and the token, so the backend can tell a replayed or altered request.
 */
class RegistrationUtils(private val brdUserManager: BrdUserManager) {

    /**
     * Locale.US keeps day and month names in English; GMT makes the offset always "+0000".
     */
    private val dateFormat =
        SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }

    /**
     * A wallet without an auth key sends the Date header alone.
     */
    fun getAssociateRequestHeaders(email: String, twoFactorToken: String): Map<String, String> {
        // The date that is sent is the one that is signed.
        val date = dateFormat.format(Date())
        val signature = getSignature("$date$email$twoFactorToken")
        return if (signature == null) {
            mapOf(HEADER_DATE to date)
        } else {
            mapOf(HEADER_DATE to date, HEADER_SIGNATURE to signature)
        }
    }

    private fun getSignature(plainText: String): String? {
        val authKey = brdUserManager.authKey?.takeIf { it.isNotEmpty() } ?: return null
        val mac = Mac.getInstance(ALGORITHM).apply { init(SecretKeySpec(authKey, ALGORITHM)) }
        // NO_WRAP keeps the base64 on one line, as a header value needs.
        return Base64.encodeToString(mac.doFinal(plainText.toByteArray()), Base64.NO_WRAP)
    }

    companion object {
        const val HEADER_DATE = "Date"
        const val HEADER_SIGNATURE = "Signature"
        private const val ALGORITHM = "HmacSHA256"
    }
}
