package com.platform.tools;

/**
 * Where the user's backend session stands: none yet, created at registration (e-mail not yet
 * confirmed), or verified.
 */
public enum SessionState {
    DEFAULT,
    CREATED,
    VERIFIED
}
