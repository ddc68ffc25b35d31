package com.google.firebase.h;

import com.google.firebase.components.u;

import java.util.Iterator;
import java.util.Set;

public class c_2 implements i {
    private final String a;
    private final d_2 b;

    @Override // com.google.firebase.h.i
    public String a() {
        // When b() has no entries, only the string built from the injected set is returned, with
        // no trailing space.
        if (this.b.b().isEmpty()) {
            return this.a;
        }
        return this.a + " " + a(this.b.b());
    }

    c_2(Set<f_2> set, d_2 b) {
        this.a = a(set);
        this.b = b;
    }

    static i access$000(com.google.firebase.components.f_2 container) {
        return new c_2(container.d(f_2.class), d_2.a());
    }

    /**
     * Joins each entry as "a()/b()" with single spaces between them and none at the end. For
     * example, two entries give "x/1 y/2". The order follows the set's iteration order.
     */
    private static String a(Set<f_2> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<f_2> it = set.iterator();
        while (it.hasNext()) {
            f_2 next = it.next();
            sb.append(next.a());
            sb.append('/');
            sb.append(next.b());
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public static com.google.firebase.components.e_2<i> b() {
        com.google.firebase.components.e_2.a_2 builder = com.google.firebase.components.e_2.a(i.class);
        builder.a(u.d(f_2.class));
        builder.a(b_2.a());
        return builder.b();
    }
}
