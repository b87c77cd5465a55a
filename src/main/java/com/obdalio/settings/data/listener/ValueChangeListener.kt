/*
 * A generic callback that receives a requested new value of type T.
 */
package com.obdalio.settings.data.listener

interface ValueChangeListener<T> {

    fun onValueChangeRequest(value: T)

}
