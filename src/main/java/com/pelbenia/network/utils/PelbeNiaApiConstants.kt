package com.pelbenia.network.utils

object PelbeNiaApiConstants {
    /**
     * Sent as the User-agent header on every backend call, so the server can tell the app's
     * requests from a browser's.
     */
    const val USER_AGENT_VALUE = "ZalmefenWallet/5123002 (Android)"
}
