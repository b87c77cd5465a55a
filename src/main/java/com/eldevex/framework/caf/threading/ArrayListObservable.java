/*
 * Keeps observers in two lists, one holding strong references and one holding weak ones, and
 * notifies both through a caller-supplied Notifier. Both lists are synchronized wrappers.
 * notifyObservers locks each list in turn, walks the strong list from last to first and the weak
 * list over a copy, and drops references whose target has been collected. An exception from one
 * observer is logged and the rest are still notified.
 */
package com.eldevex.framework.caf.threading;

import com.obdalio.base.logger.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ArrayListObservable<T> implements Observable<T>, WeaklyObservable<T> {

    private static final int INITIAL_CAPACITY = 10;

    private static final String TAG = "AbstractObservable";

    /**
     * Duplicates are allowed and each copy is notified; removeObserver drops only the first equal
     * entry.
     */
    private final List<T> observers = Collections.synchronizedList(new ArrayList<T>(INITIAL_CAPACITY));

    private final List<WeakReference<T>> weakObservers = Collections.synchronizedList(new ArrayList<WeakReference<T>>(INITIAL_CAPACITY));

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
            // Walking backwards lets an observer remove itself during notify on the same thread:
            // with [A,B,C], if C removes itself at i=2, the list becomes [A,B] and i=1 still
            // reaches B.
            for (int i = observers.size() - 1; i >= 0; i--) {
                T observer = observers.get(i);
                try {
                    notifier.notify(observer);
                } catch (Exception ex) {
                    Log.logStackTrace(ex);
                    Log.e(TAG, "Error occurred while trying to notify observer: " + observer.toString());
                }
            }
        }

        synchronized (weakObservers) {
            // Iterating a copy lets the removal of collected references change weakObservers
            // without breaking the loop, while the held lock keeps other threads out.
            Iterator<WeakReference<T>> weakObserverIterator = new ArrayList<WeakReference<T>>(weakObservers).iterator();
            while (weakObserverIterator.hasNext()) {
              WeakReference<T> reference = weakObserverIterator.next();
              Object observer = reference.get();
              if (observer != null) {
                  try {
                      notifier.notify((T) observer);
                  } catch (Exception ex) {
                      Log.logStackTrace(ex);
                      Log.e(TAG, "Error occurred while trying to notify observer: " + observer.toString());
                  }
              } else {
                  weakObservers.remove(reference);
              }
            }
        }
    }

    @Override
    public void addWeakObserver(T observer) {
        weakObservers.add(new WeakReference<T>(observer));
    }

    @Override
    public void removeWeakObserver(T observer) {
        // Matches by identity, not equals, and removes every matching reference; cleared
        // references are left for notifyObservers to purge.
        synchronized (weakObservers) {
            Iterator<WeakReference<T>> weakObserverIterator = weakObservers.iterator();
            while (weakObserverIterator.hasNext()) {
                if (weakObserverIterator.next().get() == observer) {
                    weakObserverIterator.remove();
                }
            }
        }
    }
}
