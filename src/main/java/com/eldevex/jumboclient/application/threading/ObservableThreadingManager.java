package com.eldevex.jumboclient.application.threading;

/**
 * Threading manager which allows listeners of a specific type to be
 * notified of events.
 *
 * @param <TObserver> Type of listeners.
 */
@SuppressWarnings({"WeakerAccess"})
public class ObservableThreadingManager<TObserver> extends ThreadingManager
        implements Observable<TObserver> {

    // All observer handling is delegated here, including its list locking and backward
    // notification order.
    private final ArrayListObservable<TObserver> observable = new ArrayListObservable<>();

    public void addObserver(TObserver observer) {
        observable.addObserver(observer);
    }

    public void removeObserver(TObserver observer) {
        observable.removeObserver(observer);
    }

    public void notifyObservers(Notifier<TObserver> notifier) {
        observable.notifyObservers(notifier);
    }
}
