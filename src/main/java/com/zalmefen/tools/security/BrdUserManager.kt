package com.zalmefen.tools.security

import android.content.Context
import android.util.Base64
import com.pelbenia.network.registration.model.Profile
import com.pelbenia.network.registration.model.isCurrentStatusEmailVerified
import com.pelbenia.network.registration.model.isKycForced
import com.pelbenia.network.registration.model.isNotVerified
import com.pelbenia.network.registration.model.isRegistrationNeeded
import com.pelbenia.network.registration.type.KycStatus
import com.pelbenia.network.twofactorauth.response.TwoFactorSettingsResponse
import com.zalmefen.tools.manager.BRSharedPrefs
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

/**
 * The user's own state on this device: which home prompts are still wanted (kept in
 * BRSharedPrefs, so a change re-picks the home prompt), the 2FA settings last read, and the
 * wallet's keys.
 */
class BrdUserManager(context: Context) {
    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private fun wanted(prompt: String, default: Boolean = true) = !BRSharedPrefs.getPromptDismissed(prompt, !default)

    private fun setWanted(prompt: String, wanted: Boolean) = BRSharedPrefs.putPromptDismissed(prompt, !wanted)

    fun showCreateAccountPrompt(profile: Profile?) = wanted(CREATE_ACCOUNT) && profile.isRegistrationNeeded()

    fun showVerifyPrompt(profile: Profile?) = wanted(VERIFY) && profile.isNotVerified()

    fun showCompleteKycExpressPrompt(profile: Profile?) = wanted(COMPLETE_KYC_EXPRESS) && profile.isCurrentStatusEmailVerified()

    /**
     * Set by the KYC screens when the user handed in data that is still under review.
     */
    fun showVerificationPendingPrompt(profile: Profile?) =
        wanted(VERIFICATION_PENDING, default = false) && !profile.isRegistrationNeeded()

    fun showForceKycPrompt(profile: Profile?) = wanted(FORCE_KYC) && profile.isKycForced()

    fun showVerificationDeclinedPrompt(profile: Profile?) =
        wanted(VERIFICATION_DECLINED) && profile?.kycStatus == KycStatus.KYC2_DECLINED

    /**
     * Raised limits wait for a biometric check while the profile says some are pending.
     */
    fun showBioAuthPrompt(profile: Profile?) = profile?.hasPendingLimits == true

    /**
     * Offered to a verified account until 2FA is set up.
     */
    fun showTwoFactorAuthPrompt(profile: Profile?) =
        wanted(TWO_FACTOR_AUTH) && !profile.isRegistrationNeeded() && !profile.isNotVerified() &&
            prefs.getString(KEY_TWO_FACTOR_TYPE, null) == null

    /**
     * PINs of fewer than six digits come from older versions and must be replaced.
     */
    fun pinCodeNeedsUpgrade() = prefs.getInt(KEY_PIN_LENGTH, PIN_LENGTH) < PIN_LENGTH

    /** Whether [pin] is the wallet PIN, false before one is set; the PIN screens check with it. */
    fun isPinCode(pin: String): Boolean {
        val salt = prefs.getString(KEY_PIN_SALT, null) ?: return false
        val hash = prefs.getString(KEY_PIN, null) ?: return false
        return MessageDigest.isEqual(Base64.decode(hash, Base64.NO_WRAP), hashPin(pin, Base64.decode(salt, Base64.NO_WRAP)))
    }

    fun hasPinCode() = prefs.contains(KEY_PIN)

    /**
     * Keeps only a salted hash of the PIN, and its length. Written at once (commit), so a PIN
     * reported saved is there after a crash too.
     */
    fun putPinCode(pin: String): Boolean {
        val salt = ByteArray(PIN_SALT_SIZE).also { SecureRandom().nextBytes(it) }
        return prefs.edit()
            .putString(KEY_PIN_SALT, Base64.encodeToString(salt, Base64.NO_WRAP))
            .putString(KEY_PIN, Base64.encodeToString(hashPin(pin, salt), Base64.NO_WRAP))
            .putInt(KEY_PIN_LENGTH, pin.length)
            .commit()
    }

    private fun hashPin(pin: String, salt: ByteArray): ByteArray =
        SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
            .generateSecret(PBEKeySpec(pin.toCharArray(), salt, PIN_HASH_ITERATIONS, PIN_HASH_BITS)).encoded

    /**
     * Stores a new wallet's keys together: [phrase] as UTF-8 words, [authKey] as the text of its
     * hex digits, [xpubs] by currency code.
     */
    fun putWalletKeys(phrase: ByteArray, authKey: ByteArray, xpubs: Map<String, String>): Boolean =
        prefs.edit().apply {
            putString(KEY_PHRASE, Base64.encodeToString(phrase, Base64.NO_WRAP))
            putString(KEY_AUTH_KEY, Base64.encodeToString(authKey, Base64.NO_WRAP))
            xpubs.forEach { (code, xpub) -> putString(KEY_XPUB_PREFIX + code, xpub) }
        }.commit()

    fun showPhrasePrompt() = wanted(PHRASE) && getPhrase() != null

    fun showAppRatePrompt() = wanted(APP_RATE, default = false)

    fun showFingerprintPrompt() = !BRSharedPrefs.getPromptDismissed(FINGERPRINT)

    fun updateCreateAccountPrompt(show: Boolean) = setWanted(CREATE_ACCOUNT, show)

    fun updateVerifyPrompt(show: Boolean) = setWanted(VERIFY, show)

    fun updateCompleteKycExpressPrompt(show: Boolean) = setWanted(COMPLETE_KYC_EXPRESS, show)

    fun updateVerificationPendingPrompt(hasPendingVerification: Boolean) = setWanted(VERIFICATION_PENDING, hasPendingVerification)

    fun updateForceKycPrompt(show: Boolean) = setWanted(FORCE_KYC, show)

    fun updateVerificationDeclinedPrompt(show: Boolean) = setWanted(VERIFICATION_DECLINED, show)

    fun updateTwoFactorAuthPrompt(show: Boolean) = setWanted(TWO_FACTOR_AUTH, show)

    fun updatePhrasePrompt(show: Boolean) = setWanted(PHRASE, show)

    fun updateAppRatePrompt(show: Boolean) = setWanted(APP_RATE, show)

    fun putTwoFactorSettings(settings: TwoFactorSettingsResponse) {
        prefs.edit().putString(KEY_TWO_FACTOR_TYPE, settings.type.name).apply()
    }

    fun getPhrase(): ByteArray? = prefs.getString(KEY_PHRASE, null)?.let { Base64.decode(it, Base64.NO_WRAP) }

    val authKey: ByteArray?
        get() = prefs.getString(KEY_AUTH_KEY, null)?.let { Base64.decode(it, Base64.NO_WRAP) }

    fun getXPubFromAccount(currencyCode: String): String? = prefs.getString(KEY_XPUB_PREFIX + currencyCode, null)

    companion object {
        private const val PREFS_NAME = "userManager"
        private const val KEY_PIN = "pin"
        private const val KEY_PIN_SALT = "pinSalt"
        private const val KEY_PIN_LENGTH = "pinLength"
        private const val KEY_PHRASE = "phrase"
        private const val KEY_AUTH_KEY = "authKey"
        private const val KEY_XPUB_PREFIX = "xpub_"
        private const val KEY_TWO_FACTOR_TYPE = "twoFactorType"
        private const val PIN_LENGTH = 6
        private const val PIN_SALT_SIZE = 16
        private const val PIN_HASH_ITERATIONS = 10_000
        private const val PIN_HASH_BITS = 256
        private const val CREATE_ACCOUNT = "createAccount"
        private const val VERIFY = "verify"
        private const val COMPLETE_KYC_EXPRESS = "completeKycExpress"
        private const val VERIFICATION_PENDING = "verificationPending"
        private const val FORCE_KYC = "forceKyc"
        private const val VERIFICATION_DECLINED = "verificationDeclined"
        private const val TWO_FACTOR_AUTH = "twoFactorAuth"
        private const val PHRASE = "phrase"
        private const val APP_RATE = "appRate"
        private const val FINGERPRINT = "fingerprint"
    }
}
