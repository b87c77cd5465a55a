/*
 * Keeps a synchronized list of observers and hands each one, newest first, to a Notifier; a
 * notification that throws is logged and the loop goes on to the remaining observers.
 */
package com.eldevex.framework.concurrent.observer;

import com.eldevex.framework.logger.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Observable abstraction for managing observers
 *
 *
 * @param <T> Type of observer to maintain
 */

public class ArrayListObservable<T> implements Observable<T> {

    private static final String TAG = "AbstractObservable";
    private static final int INITIAL_CAPACITY = 10;
    private final List<T> observers;

    public ArrayListObservable() {
        observers = Collections.synchronizedList(new ArrayList<T>(INITIAL_CAPACITY));
    }

    @Override
    public void addObserver(T observer) {
        observers.add(observer);
    }

    @Override
    public void removeObserver(T observer) {
        observers.remove(observer);
    }

    @Override
    public void notifyObservers(Notifier<T> notifier) {
        synchronized (observers) {
            // Walks from the end, so the last observer added is notified first; holding the list's
            // own lock keeps add and remove calls from other threads waiting until the whole loop
            // ends.
            for (int i = observers.size() - 1; i >= 0; i--) {
                T observer = observers.get(i);
                try {
                    notifier.notify(observer);
                } catch (Exception e) {
                    Log.logStackTrace(e);
                    Log.e(TAG,
                            "Error occurred while trying to notify observer: " + observer.toString());
                }
            }
        }
    }
}
