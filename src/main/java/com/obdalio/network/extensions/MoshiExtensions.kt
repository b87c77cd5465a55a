/*
 * Kotlin shorthands for looking up Moshi adapters and registering adapter factories.
 */
package com.obdalio.network.extensions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

inline fun <reified T> Moshi.adapter(): JsonAdapter<T> = adapter(T::class.java)

fun Moshi.Builder.addAll(factories: List<JsonAdapter.Factory>): Moshi.Builder = when {
    // Adds the first factory, then recurses on the rest, keeping list order; an empty list returns
    // the builder unchanged.
    factories.isNotEmpty() -> add(factories.first()).addAll(factories.drop(1))
    else -> this
}
