/*
 * A stateless, shared factory that the component container calls to build the user-agent
 * publisher. It hands the container to DefaultUserAgentPublisher.create, which combines the
 * container's version set with the global registrar.
 */
package com.google.firebase.h;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/** The factory of DefaultUserAgentPublisher's component: builds the user-agent from the container. */
final class UserAgentPublisherFactory implements ComponentFactory<UserAgentPublisher> {
    private static final UserAgentPublisherFactory INSTANCE = new UserAgentPublisherFactory();

    static ComponentFactory<UserAgentPublisher> getInstance() {
        return INSTANCE;
    }

    @Override
    public UserAgentPublisher create(ComponentContainer container) {
        return DefaultUserAgentPublisher.create(container);
    }
}
