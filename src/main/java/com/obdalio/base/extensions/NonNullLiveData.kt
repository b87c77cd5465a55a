/*
 * LiveData whose getValue asserts non-null, throwing when the value is null.
 */
package com.obdalio.base.extensions

import androidx.lifecycle.LiveData

abstract class NonNullLiveData<T : Any>(value: T) : LiveData<T>(value) {
    override fun getValue(): T {
        return super.getValue()!!
    }
}
