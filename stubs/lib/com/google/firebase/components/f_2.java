package com.google.firebase.components;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for a component library's container: each component's value is made once, on first
 * use; a() gives the one value of a type, d() every value of a type. A component is refused when a
 * dependency that it names is provided by no component.
 */
public class f_2 {
    private final List<e_2<?>> components;
    private final Map<e_2<?>, Object> values = new HashMap<>();

    public f_2(e_2<?>... components) {
        this.components = Arrays.asList(components);
        for (e_2<?> component : components) {
            for (u dependency : component.dependencies) {
                if (!dependency.set && this.components.stream().noneMatch(c -> c.type == dependency.type)) {
                    throw new IllegalArgumentException("Unsatisfied dependency " + dependency.type.getName() + " of " + component.type.getName());
                }
            }
        }
    }

    public <T> T a(Class<T> type) {
        Set<T> all = d(type);
        if (all.size() != 1) {
            throw new IllegalArgumentException(all.size() + " components provide " + type.getName());
        }
        return all.iterator().next();
    }

    public <T> Set<T> d(Class<T> type) {
        Set<T> all = new LinkedHashSet<>();
        for (e_2<?> component : components) {
            if (component.type == type) {
                synchronized (values) {
                    if (!values.containsKey(component)) {
                        values.put(component, component.factory.a(this));
                    }
                    all.add(type.cast(values.get(component)));
                }
            }
        }
        return all;
    }
}
