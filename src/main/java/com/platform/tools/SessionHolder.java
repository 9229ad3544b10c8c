package com.platform.tools;

/**
 * Keeps the session key that the backend issued at registration or sign-in; every request sends
 * it as its Authorization header.
 */
public final class SessionHolder {

    /** The key and how far the account it belongs to has come. */
    public static final class Session {
        private final String key;
        private final SessionState state;

        Session(String key, SessionState state) {
            this.key = key;
            this.state = state;
        }

        public String getKey() {
            return key;
        }

        public SessionState getState() {
            return state;
        }

        /** No backend session: calls that need one are not made. */
        public boolean isDefaultSession() {
            return state == SessionState.DEFAULT;
        }
    }

    private static final Session DEFAULT_SESSION = new Session("", SessionState.DEFAULT);
    private static volatile Session session = DEFAULT_SESSION;

    private SessionHolder() {
    }

    public static Session getSession() {
        return session;
    }

    public static String getSessionKey() {
        return session.getKey();
    }

    public static void updateSession(String key, SessionState state) {
        session = new Session(key, state);
    }

    public static void clear() {
        session = DEFAULT_SESSION;
    }
}
