package com.solrivio.android.util;

/**
 * Wraps a LiveData value that must be handled once: getContentIfNotHandled returns it the first
 * time and null afterwards, so a value replayed to a new observer does not run again.
 */
public class Event<T> {
    private final T content;
    private boolean hasBeenHandled = false;

    public Event(T content) {
        this.content = content;
    }

    public T getContentIfNotHandled() {
        if (hasBeenHandled) return null;
        hasBeenHandled = true;
        return content;
    }

    public T peekContent() {
        return content;
    }
}
