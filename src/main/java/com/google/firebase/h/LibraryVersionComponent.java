/*
 * Adds library name/version pairs to the container's set of LibraryVersion. The version is either
 * fixed at once or computed from the Context when the container builds the component.
 * DefaultUserAgentPublisher later joins that set into its user-agent string.
 */
package com.google.firebase.h;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public class LibraryVersionComponent {

    public interface VersionExtractor<T> {
        String extract(T t);
    }

    /**
     * The version is computed later through LibraryVersionFactory by applying the extractor to the
     * container's Context. So Context must be available from the container.
     */
    public static Component<?> create(String name, VersionExtractor<Context> extractor) {
        // intoSetBuilder makes this one contribution to the LibraryVersion set, not its only
        // provider.
        Component.Builder<LibraryVersion> builder = Component.intoSetBuilder(LibraryVersion.class);
        builder.add(Dependency.required(Context.class));
        builder.factory(LibraryVersionFactory.of(name, extractor));
        return builder.build();
    }

    public static Component<?> create(String name, String version) {
        return Component.intoSet(LibraryVersion.create(name, version), LibraryVersion.class);
    }

    /**
     * LibraryVersionFactory.create calls this. The Context comes from the required dependency
     * declared above.
     */
    static LibraryVersion extractVersion(String name, VersionExtractor<Context> extractor, ComponentContainer container) {
        return LibraryVersion.create(name, extractor.extract(container.get(Context.class)));
    }
}
