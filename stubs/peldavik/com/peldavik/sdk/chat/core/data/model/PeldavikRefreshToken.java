/* Stand-in for the chat SDK com.peldavik.sdk.chat.core (no registry serves it): a new chat token. */
package com.peldavik.sdk.chat.core.data.model;

public class PeldavikRefreshToken {
    private final String token;

    public PeldavikRefreshToken(String token) { this.token = token; }

    public String getToken() { return token; }
}
