package com.norvalia.model;

/** The status code and message of the last server reply, and whether payments ask for the SMS PIN. */
public final class ResponseStatus {
    private static String statusCode = "";
    private static String statusMessage = "";
    private static boolean smsPinRequired;

    public static String getStatusCode() {
        return statusCode;
    }

    public static void setStatusCode(String code) {
        statusCode = code;
    }

    public static String getStatusMessage() {
        return statusMessage;
    }

    public static void setStatusMessage(String message) {
        statusMessage = message;
    }

    public static boolean isSmsPinRequired() {
        return smsPinRequired;
    }
}
