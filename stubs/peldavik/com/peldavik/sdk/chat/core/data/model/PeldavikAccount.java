/* Stand-in for the chat SDK com.peldavik.sdk.chat.core (no registry serves it): the chat user logged in on
   this device, with the token the chat server issued. */
package com.peldavik.sdk.chat.core.data.model;

public class PeldavikAccount {
    private final String email;
    private final String username;
    private final String token;

    public PeldavikAccount(String email, String username, String token) {
        this.email = email;
        this.username = username;
        this.token = token;
    }

    public String getEmail() { return email; }

    public String getUsername() { return username; }

    public String getToken() { return token; }
}
