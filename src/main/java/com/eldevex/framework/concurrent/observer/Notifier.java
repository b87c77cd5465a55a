package com.eldevex.framework.concurrent.observer;

/**
 * Observer Notifier interface
 *
 */
public interface Notifier<TObserver> {

    /**
     * Implement method to handle notification on an observer
     *
     * @param observer the observer to be notified
     */
    void notify(TObserver observer);
}
