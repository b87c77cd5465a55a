package com.obdalio.base.weaving

/**
 * An item that [PaginatedListWeaver] inserts at [position], an index in the complete (woven) list.
 */
data class Weavable<out T>(val position: Int, val data: T)
