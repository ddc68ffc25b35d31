package com.google.firebase.h;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class DefaultUserAgentPublisher implements UserAgentPublisher {
    private final String libraryVersions;
    private final GlobalLibraryVersionRegistrar registrar;

    @Override // com.google.firebase.h.UserAgentPublisher
    public String getUserAgent() {
        // When getRegisteredVersions() has no entries, only the string built from the injected set
        // is returned, with no trailing space.
        if (this.registrar.getRegisteredVersions().isEmpty()) {
            return this.libraryVersions;
        }
        return this.libraryVersions + " " + toUserAgent(this.registrar.getRegisteredVersions());
    }

    DefaultUserAgentPublisher(Set<LibraryVersion> set, GlobalLibraryVersionRegistrar registrar) {
        this.libraryVersions = toUserAgent(set);
        this.registrar = registrar;
    }

    static UserAgentPublisher create(ComponentContainer container) {
        return new DefaultUserAgentPublisher(container.setOf(LibraryVersion.class), GlobalLibraryVersionRegistrar.getInstance());
    }

    /**
     * Joins each entry as "name/version" with single spaces between them and none at the end. For
     * example, two entries give "x/1 y/2". The order follows the set's iteration order.
     */
    private static String toUserAgent(Set<LibraryVersion> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion next = it.next();
            sb.append(next.getLibraryName());
            sb.append('/');
            sb.append(next.getVersion());
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public static Component<UserAgentPublisher> component() {
        Component.Builder<UserAgentPublisher> builder = Component.builder(UserAgentPublisher.class);
        builder.add(Dependency.setOf(LibraryVersion.class));
        builder.factory(UserAgentPublisherFactory.getInstance());
        return builder.build();
    }
}
