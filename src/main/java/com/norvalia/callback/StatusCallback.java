package com.norvalia.callback;

/** Receives a request's status code. */
public interface StatusCallback {
    void onStatusReceived(String status);
}
