package com.google.firebase.components;

/** Stand-in for a component library's factory: makes a component's value from the container. */
public interface j {
    Object a(f_2 container);
}
