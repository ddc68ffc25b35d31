package com.google.firebase.h;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** The process-wide registry of library versions that are not components; b() lists them. */
public class d_2 {
    private static final d_2 INSTANCE = new d_2();
    private final Set<f_2> versions = new LinkedHashSet<>();

    static d_2 a() {
        return INSTANCE;
    }

    Set<f_2> b() {
        return Collections.unmodifiableSet(versions);
    }
}
