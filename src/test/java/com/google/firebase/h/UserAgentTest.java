/*
 * Checks the user agent built by DefaultUserAgentPublisher inside a ComponentRuntime. Registered
 * library versions appear as name/version pairs separated by one space, and with none registered
 * the result is empty. Runnable::run makes each runtime do its work on the calling thread.
 */
package com.google.firebase.h;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.components.ComponentRuntime;

import java.util.Collections;

import org.junit.Test;

public class UserAgentTest {

    @Test
    public void joinsRegisteredLibraryVersions() {
        // Two LibraryVersionComponents are registered, so the result must hold exactly two pairs.
        ComponentRuntime container = new ComponentRuntime(Runnable::run, Collections.emptyList(),
                LibraryVersionComponent.create("name", "version"), LibraryVersionComponent.create("other", "1.0"), DefaultUserAgentPublisher.component());
        String userAgent = container.get(UserAgentPublisher.class).getUserAgent();
        // The container's set has no fixed order.
        assertTrue(userAgent, userAgent.equals("name/version other/1.0") || userAgent.equals("other/1.0 name/version"));
    }

    @Test
    public void noRegisteredVersionGivesEmptyString() {
        // No LibraryVersionComponent is registered, so nothing is joined.
        assertEquals("", new ComponentRuntime(Runnable::run, Collections.emptyList(), DefaultUserAgentPublisher.component())
                .get(UserAgentPublisher.class).getUserAgent());
    }
}
