package com.eldevex.framework.caf.threading;

/**
 * Registers weakly held observers; notifyObservers matches Observable's signature, so one class
 * implements both.
 */
public interface WeaklyObservable<T> {

    void addWeakObserver(T observer);

    void removeWeakObserver(T observer);

    void notifyObservers(Notifier<T> notifier);
}
