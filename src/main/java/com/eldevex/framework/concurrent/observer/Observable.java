package com.eldevex.framework.concurrent.observer;

/**
 * Abstraction for a simple observable. You can add and remove observers and notify them.
 * 
 *
 * @param <TObserver>
 *            The type of observer that can be observed.
 */

public interface Observable<TObserver> {

	/**
	 * Adds a observer to notify
	 * 
	 * @param observer
	 *            the observer
	 */
	void addObserver(TObserver observer);

	/**
	 * Removes an observer
	 * 
	 * @param observer
	 *            the observer to remove
	 */
	void removeObserver(TObserver observer);

	/**
	 * Notifies all observers
	 * 
	 * @param notifier
	 *            for notifying implementer of each observer
	 */
	void notifyObservers(Notifier<TObserver> notifier);
}
