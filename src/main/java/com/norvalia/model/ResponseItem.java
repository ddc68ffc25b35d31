package com.norvalia.model;

/** One row of a list reply: an id and a name. */
public class ResponseItem {
    private final String id;
    private final String name;

    public ResponseItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
