package com.eldevex.jumboclient.application.threading;

import com.eldevex.framework.logger.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Simple Observable interface implementation for {@link Observable}.
 * The observers are held in an ArrayList and the notifying happens in a
 * multi-threading safe way by locking the list first.
 *
 * @param <T> The types of observers this observable will notify.
 */
public class ArrayListObservable<T> implements Observable<T> {

    private static final String TAG = "AbstractObservable";
    private static final int INITIAL_CAPACITY = 10;

    /**
     * A synchronized list lets add and remove run from any thread. notifyObservers locks this same
     * list object.
     */
    private final List<T> observers = Collections.synchronizedList(
            new ArrayList<T>(INITIAL_CAPACITY));


    public void addObserver(T observer) {
        observers.add(observer);
    }

    public void removeObserver(T observer) {
        observers.remove(observer);
    }

    public void notifyObservers(Notifier<T> notifier) {

        synchronized (observers) {

            // The loop runs backwards so an observer can remove itself during notification without
            // the next one being skipped.
            for (int i = observers.size() - 1; i >= 0; i--) {
                T observer = observers.get(i);
                // A failing observer is logged and skipped, so the remaining observers are still
                // notified.
                try {
                    notifier.notify(observer);
                } catch (Exception e) {
                    Log.logStackTrace(e);
                    Log.e(TAG, "Error occurred while trying to notify observer: " + observer.toString());
                }
            }
        }
    }
}
