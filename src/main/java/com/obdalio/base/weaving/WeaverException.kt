/*
 * Failures PaginatedListWeaver.getPage throws: a page outside its indices, a wrapped
 * non-cancellation error from the source, or fewer source elements than requested.
 */
package com.obdalio.base.weaving

sealed class WeaverException : RuntimeException {

    private constructor(message: String) : super(message)

    private constructor(message: String, cause: Throwable) : super(message, cause)

    class InvalidRangeException(message: String): WeaverException(message)

    class BackingSourceException(message: String, cause: Throwable): WeaverException(message, cause)

    class UnsatisfiedRangeException(message: String): WeaverException(message)
}
