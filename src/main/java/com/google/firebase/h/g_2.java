package com.google.firebase.h;

import com.google.firebase.components.j;

/**
 * Component factory holding a name and an extractor. The f_2 is only built when the container
 * calls a(), because the extractor needs the container's Context.
 */
final class g_2 implements j {
    private final String a;
    private final h_2.a_2 b;

    @Override // com.google.firebase.components.j
    public Object a(com.google.firebase.components.f_2 container) {
        return h_2.access$000(this.a, this.b, container);
    }

    private g_2(String name, h_2.a_2 extractor) {
        this.a = name;
        this.b = extractor;
    }

    public static j a(String name, h_2.a_2 extractor) {
        return new g_2(name, extractor);
    }
}
