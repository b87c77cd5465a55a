/*
 * Represents a load outcome: loading, success with data, or failure.
 */
package com.obdalio.myjumbo.new_screen.component

sealed class UiResult<out T> {
    /**
     * Because T is covariant and this uses Nothing, this single object fits a UiResult of any
     * type.
     */
    object Loading : UiResult<Nothing>()
    data class Success<out T>(val data: T) : UiResult<T>()
    data class Error(val throwable: Throwable) : UiResult<Nothing>()
}
