package com.norvalia.callback;

/** Receives a request's result. */
public interface ResultCallback {
    void onResult(String result);
}
