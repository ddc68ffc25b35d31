/*
 * Holds one process-wide, insertion-ordered set of library versions, and hands out a read-only
 * view that the user-agent publisher reads on each call.
 */
package com.google.firebase.h;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** The process-wide registry of library versions that are not components. */
public class GlobalLibraryVersionRegistrar {
    private static final GlobalLibraryVersionRegistrar INSTANCE = new GlobalLibraryVersionRegistrar();
    private final Set<LibraryVersion> versions = new LinkedHashSet<>();

    static GlobalLibraryVersionRegistrar getInstance() {
        return INSTANCE;
    }

    Set<LibraryVersion> getRegisteredVersions() {
        // The view refuses changes but still reflects later changes to the live set.
        return Collections.unmodifiableSet(versions);
    }
}
