package com.eldevex.framework.caf.threading;

/**
 * A callback applied to each observer once per notifyObservers call.
 */
public interface Notifier<T> {
    void notify(T item);
}
