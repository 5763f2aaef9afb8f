package com.torlanix.event;

import java.util.HashMap;

/**
 * Posted when an area is picked in the store tree; data holds the store id and type.
 */
public class NewStoreTreeEvent {
    private final HashMap<String, Integer> data;

    public NewStoreTreeEvent(HashMap<String, Integer> data) {
        this.data = data;
    }

    /**
     * Returns the map itself, not a copy, so a change made by one subscriber is seen by all.
     */
    public HashMap<String, Integer> getData() {
        return this.data;
    }
}
