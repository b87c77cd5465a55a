/*
 * Mutable non-null LiveData whose refresh sets the current value again, so observers are notified
 * once more.
 */
package com.obdalio.base.extensions

class NonNullMutableLiveData<T : Any>(value: T) : NonNullLiveData<T>(value) {
    public override fun postValue(value: T) {
        super.postValue(value)
    }

    public override fun setValue(value: T) {
        super.setValue(value)
    }

    fun refresh() {
        value = value
    }
}
