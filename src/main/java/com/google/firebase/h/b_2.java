package com.google.firebase.h;

import com.google.firebase.components.j;

/** The factory of c_2's component: builds the user-agent from the container. */
final class b_2 implements j {
    private static final b_2 INSTANCE = new b_2();

    static j a() {
        return INSTANCE;
    }

    @Override
    public Object a(com.google.firebase.components.f_2 container) {
        return c_2.access$000(container);
    }
}
