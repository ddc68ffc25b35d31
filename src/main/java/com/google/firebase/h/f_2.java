package com.google.firebase.h;

/** One library's name (a()) and version (b()). */
public final class f_2 {
    private final String name;
    private final String version;

    private f_2(String name, String version) {
        this.name = name;
        this.version = version;
    }

    static f_2 a(String name, String version) {
        return new f_2(name, version);
    }

    String a() {
        return name;
    }

    String b() {
        return version;
    }
}
