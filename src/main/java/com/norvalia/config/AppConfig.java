package com.norvalia.config;

/** The app's settings: the payment server's base URL, the app's name and the registration prompt. */
public final class AppConfig {
    /** Points at the payment server; the stand-in listens on this machine. */
    private static String baseUrl = "http://127.0.0.1:8080/";

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static String getAppName() {
        return "Norvalia Retail";
    }

    public static String getPromptText() {
        return "Tap here to register this sender";
    }
}
