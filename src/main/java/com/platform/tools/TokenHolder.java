package com.platform.tools;

import java.util.UUID;

/**
 * The app-attestation token that registration and sign-in send along. No attestation service is
 * part of this build, so the token is one the app makes for itself once per run.
 */
public final class TokenHolder {
    private static final String TOKEN = UUID.randomUUID().toString();

    private TokenHolder() {
    }

    public static String retrieveToken() {
        return TOKEN;
    }
}
