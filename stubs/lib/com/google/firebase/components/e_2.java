package com.google.firebase.components;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a component library's component: the type it provides, its dependencies and its factory. */
public final class e_2<T> {
    final Class<T> type;
    final List<u> dependencies;
    final j factory;

    private e_2(Class<T> type, List<u> dependencies, j factory) {
        this.type = type;
        this.dependencies = dependencies;
        this.factory = factory;
    }

    public static <T> a_2<T> a(Class<T> type) {
        return new a_2<>(type);
    }

    /** A builder for one of several components that provide the same type as a set. */
    public static <T> a_2<T> b(Class<T> type) {
        return new a_2<>(type);
    }

    /** A component whose value is given. */
    public static <T> e_2<T> a(final T value, Class<T> type) {
        return new e_2<>(type, new ArrayList<>(), container -> value);
    }

    public static final class a_2<T> {
        private final Class<T> type;
        private final List<u> dependencies = new ArrayList<>();
        private j factory;

        a_2(Class<T> type) {
            this.type = type;
        }

        public a_2<T> a(u dependency) {
            dependencies.add(dependency);
            return this;
        }

        public a_2<T> a(j factory) {
            this.factory = factory;
            return this;
        }

        public e_2<T> b() {
            return new e_2<>(type, dependencies, factory);
        }
    }
}
