package com.google.firebase.h;

/** The user-agent string of the registered libraries. */
public interface UserAgentPublisher {
    String getUserAgent();
}
