package com.pelbenia.network.twofactorauth.type

/**
 * The second factor the account uses: a code sent by e-mail, or one from an authenticator app.
 */
enum class TwoFactorAuthType {
    EMAIL,
    AUTHENTICATOR,
}
