/*
 * Describes a titled filter whose filter values have type T.
 */
package com.obdalio.uicomponent.filter

interface Filter<T> {
    val title: String
    val filters: T
}
