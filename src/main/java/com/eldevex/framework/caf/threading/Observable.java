package com.eldevex.framework.caf.threading;

/**
 * Registers strongly held observers and broadcasts to them through a Notifier callback.
 */
public interface Observable<T> {

    void addObserver(T observer);

    void removeObserver(T observer);

    void notifyObservers(Notifier<T> notifier);
}
