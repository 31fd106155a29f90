/* Stand-in for the chat SDK com.peldavik.sdk.chat.core (no registry serves it; only its BuildConfig is in
   src/main/java, and none of its fixed hosts is called). Set up once by the app; keeps the logged-in chat
   account (also across restarts, in the SDK's own SharedPreferences) and the device's copy of rooms and
   comments; while an account is set, the realtime link (PeldavikPusherApi) runs. The chat server is the
   stand-in backend (its chat routes under /peldavik/), found as getServerUrl says. */
package com.peldavik.sdk.chat.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.peldavik.sdk.chat.core.data.local.PeldavikDataStore;
import com.peldavik.sdk.chat.core.data.model.PeldavikAccount;
import com.peldavik.sdk.chat.core.data.model.PeldavikRefreshToken;
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi;
import com.peldavik.sdk.chat.core.data.remote.PeldavikPusherApi;
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil;

public final class PeldavikCore {

    public interface SetUserListener {
        void onSuccess(PeldavikAccount account);

        void onError(Throwable throwable);
    }

    public interface SetRefreshTokenListener {
        void onSuccess(PeldavikRefreshToken refreshToken);

        void onError(Throwable throwable);
    }

    public static final class ChatConfig {
        private boolean debugMode;

        /** With debug mode on, the SDK logs its network failures (tag "Peldavik"). */
        public ChatConfig enableDebugMode(boolean enable) {
            debugMode = enable;
            return this;
        }
    }

    private static final ChatConfig CHAT_CONFIG = new ChatConfig();
    private static final PeldavikDataStore DATA_STORE = new PeldavikDataStore();
    private static Context context;
    private static PeldavikAccount account;

    private PeldavikCore() {
    }

    /** Starts the SDK for the app (appId is not checked by the stand-in's chat server); a kept account logs in again. */
    public static void setup(Application app, String appId) {
        context = app.getApplicationContext();
        PeldavikPusherApi.getInstance().disconnect();
        DATA_STORE.clear();
        SharedPreferences prefs = prefs();
        String token = prefs.getString("token", null);
        account = token == null ? null : new PeldavikAccount(prefs.getString("email", ""), prefs.getString("username", ""), token);
        if (account != null) PeldavikPusherApi.getInstance().connect();
    }

    public static ChatConfig getChatConfig() {
        return CHAT_CONFIG;
    }

    /** Logs in to the chat server with the user's e-mail and chat key; the listener is called on the main thread. */
    public static void login(String email, String key, String username, SetUserListener listener) {
        PeldavikAndroidUtil.runOnBackgroundThread(() -> {
            try {
                PeldavikAccount found = PeldavikApi.getInstance().login(email, key, username);
                setAccount(found);
                PeldavikPusherApi.getInstance().connect();
                PeldavikAndroidUtil.runOnUIThread(() -> listener.onSuccess(found));
            } catch (Exception e) {
                debugLog("login failed: " + e);
                PeldavikAndroidUtil.runOnUIThread(() -> listener.onError(e));
            }
        });
    }

    public static boolean hasSetupUser() {
        return account != null;
    }

    /** The logged-in chat account, or null. */
    public static PeldavikAccount getPeldavikAccount() {
        return account;
    }

    /** Logs out: the realtime link stops, the account and the device's copy of rooms and comments are dropped. */
    public static void clearUser() {
        PeldavikPusherApi.getInstance().disconnect();
        setAccount(null);
        DATA_STORE.clear();
    }

    public static PeldavikDataStore getDataStore() {
        return DATA_STORE;
    }

    /** Trades the chat token for a new one; the listener is called on the main thread. */
    public static void refreshToken(SetRefreshTokenListener listener) {
        PeldavikAndroidUtil.runOnBackgroundThread(() -> {
            try {
                String token = PeldavikApi.getInstance().refreshToken();
                setAccount(new PeldavikAccount(account.getEmail(), account.getUsername(), token));
                PeldavikAndroidUtil.runOnUIThread(() -> listener.onSuccess(new PeldavikRefreshToken(token)));
            } catch (Exception e) {
                PeldavikAndroidUtil.runOnUIThread(() -> listener.onError(e));
            }
        });
    }

    /**
     * The chat API's root, ending in "/": the stand-in server at the setting stub.server.url, which the start
     * program sets to the running server and points the app's base_api at (the server also sets it when it
     * starts); when it is not set, 127.0.0.1 on stub.port (default 8089), where the stand-in server runs alone.
     */
    public static String getServerUrl() {
        String base = System.getProperty("stub.server.url", "http://127.0.0.1:" + Integer.getInteger("stub.port", 8089));
        return (base.endsWith("/") ? base : base + "/") + "peldavik/";
    }

    public static void debugLog(String message) {
        if (CHAT_CONFIG.debugMode) Log.d("Peldavik", message);
    }

    private static synchronized void setAccount(PeldavikAccount value) {
        account = value;
        SharedPreferences.Editor edit = prefs().edit().clear();
        if (value != null) edit.putString("email", value.getEmail()).putString("username", value.getUsername()).putString("token", value.getToken());
        edit.apply();
    }

    private static SharedPreferences prefs() {
        return context.getSharedPreferences("peldavik_core", Context.MODE_PRIVATE);
    }
}
