package com.zalmefen.ui.home

/**
 * Limits shared by the home screen's update logic.
 */
const val GARSAVEX_BIOMETRIC_CHECK_ATTEMPTS = 6
const val MIN_CRYPTO_DECIMALS = 2
const val MAX_CRYPTO_DIGITS = 8
