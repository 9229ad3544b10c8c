/*
 * Names the flow that led to the update screen. The fragment gives EXCHANGE its own subtitle.
 */
package com.pelbenia.registration.ui.features.updateapp

enum class UpdateAppFlow {
    LOGIN,
    EXCHANGE,
    SIGN_IN,
    CREATE_ACCOUNT
}
