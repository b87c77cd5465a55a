/*
 * Adds observer registration and notification to a ThreadingManager by passing each call to an
 * internal ArrayListObservable, so subclasses can run tasks and notify observers through one
 * object.
 */
package com.eldevex.framework.caf.threading;

public class ObservableThreadingManager<TObserver> extends ThreadingManager implements Observable<TObserver> {

    private final ArrayListObservable<TObserver> observable = new ArrayListObservable<>();

    @Override
    public void addObserver(final TObserver observer) {
        observable.addObserver(observer);
    }

    @Override
    public void removeObserver(final TObserver observer) {
        observable.removeObserver(observer);
    }

    @Override
    public void notifyObservers(final Notifier<TObserver> notifier) {
        observable.notifyObservers(notifier);
    }
}
