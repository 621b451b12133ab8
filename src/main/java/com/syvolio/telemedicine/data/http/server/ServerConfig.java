package com.syvolio.telemedicine.data.http.server;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.syvolio.telemedicine.base.App;

/**
 * The servers of the telemedicine module: the API domain, the OAuth token URL and the websocket
 * domain of each environment, plus the image host and the IM app key.
 * <p>
 * HideActivity saves the three values of the environment it switches to; saving also makes that
 * environment the one in force. Both are kept in the "server_config" preferences, so they hold
 * across restarts. With nothing saved the test environment is in force, as with the app's own
 * "check_id" default, and every value is the built-in default of its environment. DEV and CUSTOM
 * default to the test values, like the app URLs in HideActivity.
 * <p>
 * Java, not Kotlin: the beans call handleImagePath from both String and String? properties.
 */
public class ServerConfig {

    public enum EServer {
        PROD, PRE, TEST, DEV, CUSTOM
    }

    private static final String SP_NAME = "server_config";
    private static final String KEY_SERVER = "server";
    private static final String KEY_DOMAIN = "domain_";
    private static final String KEY_OAUTH = "oauth_";
    private static final String KEY_WS_DOMAIN = "ws_domain_";

    private ServerConfig() {
    }

    /* ---------- the environment in force ---------- */

    private static EServer getServer() {
        String name = sp().getString(KEY_SERVER, null);
        if (name != null) {
            for (EServer server : EServer.values()) {
                if (server.name().equals(name)) {
                    return server;
                }
            }
        }
        return EServer.TEST;
    }

    public static String getDomain() {
        return getDomain(getServer());
    }

    public static String getOAuth() {
        return getOAuth(getServer());
    }

    public static String getWsDomain() {
        return getWsDomain(getServer());
    }

    /**
     * The host that relative image paths are put after. A custom server serves its images itself,
     * so for CUSTOM it is the custom domain.
     */
    public static String getImageHost() {
        EServer server = getServer();
        switch (server) {
            case PROD:
                return "https://img.jhjk-host.example";
            case PRE:
                return "https://img.pre.jhjk-host.example";
            case CUSTOM:
                return getDomain(server);
            default:
                return "https://img.test.jhjk-host.example";
        }
    }

    /**
     * The app key of the IM/RTC service for the environment in force.
     */
    public static String getYxKey() {
        return getServer() == EServer.PROD ? "YX_APP_KEY_PLACEHOLDER" : "YX_TEST_APP_KEY_PLACEHOLDER";
    }

    /* ---------- per environment ---------- */

    public static String getDomain(EServer server) {
        return read(KEY_DOMAIN, server, defaultDomain(server));
    }

    /**
     * The URL the client-credentials token is fetched from; by default the token path of the
     * environment's domain.
     */
    public static String getOAuth(EServer server) {
        return read(KEY_OAUTH, server, getDomain(server) + "/oauth/token");
    }

    public static String getWsDomain(EServer server) {
        return read(KEY_WS_DOMAIN, server, defaultWsDomain(server));
    }

    public static void saveDomain(EServer server, String domain) {
        save(KEY_DOMAIN, server, domain);
    }

    public static void saveOAuth(EServer server, String oAuth) {
        save(KEY_OAUTH, server, oAuth);
    }

    public static void saveWsDomain(EServer server, String wsDomain) {
        save(KEY_WS_DOMAIN, server, wsDomain);
    }

    /* ---------- images ---------- */

    /**
     * Turns a path the server gives for an image into a URL: a value that already has a scheme
     * (http, https, file, content ...) and a null or blank value are returned as they are, any
     * other value is put after the image host, e.g. "/a/b.png" becomes image host + "/a/b.png".
     */
    public static String handleImagePath(String path) {
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(path.trim()) || path.contains("://")) {
            return path;
        }
        String host = getImageHost();
        if (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        return path.startsWith("/") ? host + path : host + "/" + path;
    }

    /* ---------- storage ---------- */

    private static String defaultDomain(EServer server) {
        switch (server) {
            case PROD:
                return "https://api.jhjk-host.example";
            case PRE:
                return "https://api.pre.jhjk-host.example";
            default:
                return "https://api.test.jhjk-host.example";
        }
    }

    private static String defaultWsDomain(EServer server) {
        switch (server) {
            case PROD:
                return "wss://ws.jhjk-host.example";
            case PRE:
                return "wss://ws.pre.jhjk-host.example";
            default:
                return "wss://ws.test.jhjk-host.example";
        }
    }

    /**
     * A saved blank value counts as not saved, so the default is used rather than an empty URL.
     */
    private static String read(String key, EServer server, String defaultValue) {
        String value = sp().getString(key + server.name(), null);
        return TextUtils.isEmpty(value) || TextUtils.isEmpty(value.trim()) ? defaultValue : value.trim();
    }

    private static void save(String key, EServer server, String value) {
        sp().edit()
                .putString(key + server.name(), value)
                .putString(KEY_SERVER, server.name())
                .commit();
    }

    private static SharedPreferences sp() {
        return App.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
