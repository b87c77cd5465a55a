/*
 * Extensions for observing LiveData: they skip null values, hand over Event content only while it
 * is unhandled, run a side effect on each value, and merge two sources so that a change in either
 * one recomputes a mapped result from the latest values of both.
 */
package com.obdalio.base.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import com.obdalio.base.view.Event

inline fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, crossinline observer: (value: T) -> Unit) =
    observe(owner) { it?.let(observer) }

inline fun <T> LiveData<Event<T>>.observeEventOnce(owner: LifecycleOwner, crossinline observer: (value: T) -> Unit) =
    observe(owner) { it?.getContentIfNotHandled()?.let(observer) }

inline fun <T> LiveData<T>.listen(crossinline onEach: (T) -> Unit): LiveData<T> =
    map {
        onEach(it)
        it
    }

inline fun <T1, T2, R> LiveData<T1>.combineLatest(other: LiveData<T2>, crossinline mapper: (T1?, T2?) -> R): LiveData<R> {
    val data = MediatorLiveData<R>()
    // If other has not emitted yet, mapper receives its current value, which may be null.
    data.addSource(this) { data.value = mapper(it, other.value) }
    data.addSource(other) { data.value = mapper(this.value, it) }
    return data
}

inline fun <T1 : Any, T2 : Any, R> NonNullLiveData<T1>.combineLatest(other: NonNullLiveData<T2>, crossinline mapper: (T1, T2) -> R): LiveData<R> {
    val data = MediatorLiveData<R>()
    // The !! throws a NullPointerException if either source emits null.
    data.addSource(this) { data.value = mapper(it!!, other.value) }
    data.addSource(other) { data.value = mapper(this.value, it!!) }
    return data
}
