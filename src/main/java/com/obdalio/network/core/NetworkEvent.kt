/*
 * Holds one mutable value and pushes it to registered observers. Each set calls every observer
 * directly on the calling thread, in the order they were added.
 */
package com.obdalio.network.core

class NetworkEvent<T> {
    private var eventValue: T? = null
    private val observers: MutableList<Observer<T>> = mutableListOf()

    fun notifyObservers() {
        observers.forEach {
            @Suppress("UNCHECKED_CAST")
            it.notify(eventValue as T)
        }
    }

    fun removeObserver(observer: Observer<T>) {
        observers.remove(observer)
    }

    fun addObserver(observer: Observer<T>) {
        observers.add(observer)
    }

    fun getEventValue(): T? {
        return eventValue
    }

    /**
     * Observers are notified on every call, even when the value is unchanged or null.
     */
    fun setEventValue(value: T?) {
        eventValue = value
        notifyObservers()
    }
}
