/*
 * An immutable pair of a library's name and version, which the user-agent code joins as
 * name/version.
 */
package com.google.firebase.h;

/** One library's name and version. */
public final class LibraryVersion {
    private final String name;
    private final String version;

    private LibraryVersion(String name, String version) {
        this.name = name;
        this.version = version;
    }

    /**
     * This is the only way to build one, because the constructor is private; values are stored as
     * given.
     */
    static LibraryVersion create(String name, String version) {
        return new LibraryVersion(name, version);
    }

    String getLibraryName() {
        return name;
    }

    String getVersion() {
        return version;
    }
}
