/* Stand-in for the chat SDK com.peldavik.sdk.chat.core (no registry serves it): posted on the main thread when
   the chat server refuses this user's chat token (unauthorized). */
package com.peldavik.sdk.chat.core.event;

public class PeldavikRefreshTokenEvent {
    private final boolean tokenExpired;
    private final boolean unauthorized;

    public PeldavikRefreshTokenEvent(boolean tokenExpired, boolean unauthorized) {
        this.tokenExpired = tokenExpired;
        this.unauthorized = unauthorized;
    }

    public boolean isTokenExpired() { return tokenExpired; }

    public boolean isUnauthorized() { return unauthorized; }
}
