package com.google.firebase.h;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Component factory holding a name and an extractor. The LibraryVersion is only built when the
 * container calls create(), because the extractor needs the container's Context.
 */
final class LibraryVersionFactory implements ComponentFactory<LibraryVersion> {
    private final String name;
    private final LibraryVersionComponent.VersionExtractor<Context> extractor;

    @Override // com.google.firebase.components.ComponentFactory
    public LibraryVersion create(ComponentContainer container) {
        return LibraryVersionComponent.extractVersion(this.name, this.extractor, container);
    }

    private LibraryVersionFactory(String name, LibraryVersionComponent.VersionExtractor<Context> extractor) {
        this.name = name;
        this.extractor = extractor;
    }

    public static ComponentFactory<LibraryVersion> of(String name, LibraryVersionComponent.VersionExtractor<Context> extractor) {
        return new LibraryVersionFactory(name, extractor);
    }
}
