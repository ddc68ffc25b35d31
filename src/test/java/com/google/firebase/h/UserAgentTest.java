package com.google.firebase.h;

import static org.junit.Assert.assertEquals;

import com.google.firebase.components.f_2;

import org.junit.Test;

public class UserAgentTest {

    @Test
    public void joinsRegisteredLibraryVersions() {
        f_2 container = new f_2(h_2.a("name", "version"), h_2.a("other", "1.0"), c_2.b());
        assertEquals("name/version other/1.0", container.a(i.class).a());
    }

    @Test
    public void noRegisteredVersionGivesEmptyString() {
        assertEquals("", new f_2(c_2.b()).a(i.class).a());
    }
}
