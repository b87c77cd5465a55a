package com.eldevex.framework.concurrent.manager;

import com.eldevex.framework.concurrent.observer.ArrayListObservable;
import com.eldevex.framework.concurrent.observer.Notifier;
import com.eldevex.framework.concurrent.observer.Observable;

/**
 * A simple observable that extends the {@link ThreadingManager} class.
 *
 * @param <TObserver> The type of observer that will be observing this manager.
 */
public class ObservableThreadingManager<TObserver> extends ThreadingManager implements
        Observable<TObserver> {

    /**
     * All observer bookkeeping goes to this list, so this manager follows its rules: observers are
     * notified newest first, and one that throws is logged and skipped.
     */
    private final ArrayListObservable<TObserver> observable = new ArrayListObservable<TObserver>();

    /**
     * Adds a observer to notify
     *
     * @param observer the observer
     */
    @Override
    public void addObserver(TObserver observer) {
        observable.addObserver(observer);
    }

    /**
     * Removes an observer
     *
     * @param observer the observer to remove
     */
    @Override
    public void removeObserver(TObserver observer) {
        observable.removeObserver(observer);
    }

    /**
     * Notifies all observers
     * @param notifier for notifying implementer of each observer
     */
    @Override
    public void notifyObservers(Notifier<TObserver> notifier) {
        // Runs on the calling thread while holding the list's lock, so add and remove calls from
        // other threads wait until the pass ends.
        observable.notifyObservers(notifier);
    }
}
