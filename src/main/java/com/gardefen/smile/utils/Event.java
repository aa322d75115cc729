/*
 * Keeps handlers behind weak references and passes each raised value to them in the order they
 * were added, stopping at the first handler that returns true.
 */
package com.gardefen.smile.utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Event object for caching and notifying the listeners
 */

public class Event<T> {
    /**
     * A handler held only by this list can be garbage-collected. Its cleared entry stays in the
     * list, and both raise and removeHandler pass over it.
     */
    ArrayList<WeakReference<EventHandler<T>>> handlers = new ArrayList<>();

    public void addHandler(EventHandler<T> handler) {
        handlers.add(new WeakReference<>(handler));
    }

    public void removeHandler(EventHandler<T> handler) {
        for (int i = 0; i < handlers.size(); i++) {
            if (handlers.get(i).get() == handler) {
                handlers.remove(i);
                break;
            }
        }
    }

    public boolean raise(T object) {
        boolean result = false;
        for (int i = 0; i < handlers.size(); i++) {
            EventHandler<T> handler = handlers.get(i).get();

            if (handler != null) {
                // result is still false each time this line runs, so raise returns true at the
                // first handler that returns true. The later handlers never see the value.
                result |= handler.handle(object);
                if (result)
                    return result;
            }
        }
        return result;
    }

    public interface EventHandler<T> {
        public boolean handle(T object);
    }
}
