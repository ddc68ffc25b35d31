package com.google.firebase.h;

import android.content.Context;

import com.google.firebase.components.u;

public class h_2 {

    public interface a_2<T> {
        String a(T t);
    }

    /**
     * The second value is computed later through g_2 by applying the extractor to the container's
     * Context. So Context must be available from the container.
     */
    public static com.google.firebase.components.e_2<?> a(String str, a_2<Context> extractor) {
        com.google.firebase.components.e_2.a_2 builder = com.google.firebase.components.e_2.b(f_2.class);
        builder.a(u.c(Context.class));
        builder.a(g_2.a(str, extractor));
        return builder.b();
    }

    /**
     * Fixed variant: both strings are known up front, so no Context is needed.
     */
    public static com.google.firebase.components.e_2<?> a(String str, String str2) {
        return com.google.firebase.components.e_2.a(f_2.a(str, str2), f_2.class);
    }

    static f_2 access$000(String str, a_2 extractor, com.google.firebase.components.f_2 container) {
        return f_2.a(str, extractor.a((Context) container.a(Context.class)));
    }
}
