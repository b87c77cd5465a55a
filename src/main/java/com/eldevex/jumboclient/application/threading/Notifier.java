/*
 * Callback that delivers one event to one observer during notification.
 */
package com.eldevex.jumboclient.application.threading;

public interface Notifier<TObserver> {
    void notify(TObserver observer);
}
