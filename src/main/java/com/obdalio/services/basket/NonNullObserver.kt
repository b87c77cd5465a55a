package com.obdalio.services.basket

/**
 * This class is acting as a wrapper around the observer callback provided.
 * The observer is called only if the result posted is NOT null.
 *
 * @param T the type of the result posted to observer
 */
internal class NonNullObserver<T : Any>(private val observer: (T) -> Unit) : (T?) -> Unit {
    /**
     * Null posts are dropped, so the wrapped callback can take a non-null T.
     */
    override fun invoke(t: T?) {
        if (t != null) {
            observer(t)
        }
    }
}
