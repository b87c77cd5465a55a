/*
 * Contract for adding, removing and notifying observers of one type through a Notifier.
 */
package com.eldevex.jumboclient.application.threading;

public interface Observable<TObserver> {

    public void addObserver(TObserver observer);

    public void removeObserver(TObserver observer);

    public void notifyObservers(Notifier<TObserver> notifier);

}
