package com.google.firebase.components;

/** Stand-in for a component library's dependency: c() one value of a type, d() the set of them. */
public final class u {
    final Class<?> type;
    final boolean set;

    private u(Class<?> type, boolean set) {
        this.type = type;
        this.set = set;
    }

    public static u c(Class<?> type) {
        return new u(type, false);
    }

    public static u d(Class<?> type) {
        return new u(type, true);
    }
}
