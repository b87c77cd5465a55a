/*
 * Delivers each value to every observer at most once, and never replays a value set before the
 * observer subscribed. Each observer is wrapped with a pending flag. setValue raises the flag on
 * all wrappers, and a wrapper forwards only if it can clear that flag. The owner-keyed map lets
 * setValue reach every wrapper and lets removal find a wrapper from the caller's original
 * observer.
 */
package com.obdalio.base.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveEvent is a class that can be used for encapsulating one-time events
 */
class LiveEvent<T> : MediatorLiveData<T>() {

    private val observers =
        ConcurrentHashMap<LifecycleOwner, MutableSet<ObserverWrapper<in T>>>()

    override fun observe(
        owner: LifecycleOwner,
        observer: Observer<in T>
    ) {
        val wrappedObserver = ObserverWrapper(observer)
        val set = observers[owner]
        if (set != null) {
            set.add(wrappedObserver)
        } else {
            val newSet: MutableSet<ObserverWrapper<in T>> =
                Collections.newSetFromMap(ConcurrentHashMap())
            newSet.add(wrappedObserver)
            observers[owner] = newSet
        }

        // LiveData registers the wrapper, not the caller's observer, so removal must look the
        // wrapper up.
        super.observe(owner, wrappedObserver)
    }

    override fun removeObservers(owner: LifecycleOwner) {
        observers.remove(owner)

        super.removeObservers(owner)
    }

    override fun removeObserver(observer: Observer<in T>) {
        for ((owner, set) in observers) {
            for (wrapper in set) {
                // Matches either a wrapper passed in directly or the caller's observer it wraps.
                if (wrapper === observer || wrapper.wraps(observer)) {
                    set.remove(wrapper)
                    super.removeObserver(wrapper)
                }
            }
            if (set.isEmpty()) {
                observers.remove(owner)
            }
        }

        super.removeObserver(observer)
    }

    override fun setValue(t: T?) {
        // Flags must be raised before super dispatches; otherwise the wrappers would drop this
        // value.
        observers.values.flatten().forEach { it.newValue() }
        super.setValue(t)
    }

    /**
     * Sets a null value.
     */
    fun call() {
        value = null
    }

    private class ObserverWrapper<T>(
        private val observer: Observer<in T>
    ) : Observer<T> {

        private val pending = AtomicBoolean(false)

        override fun onChanged(value: T) {
            // compareAndSet allows only one forward per setValue, even if LiveData calls onChanged
            // again, for example when the owner becomes active.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }

        fun newValue() {
            pending.set(true)
        }

        fun wraps(other: Observer<*>): Boolean = observer === other
    }
}
