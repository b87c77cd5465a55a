package com.obdalio.uicompose.product

/**
 * Maps every string, including an empty one, to 0.
 */
object ProductListItemStringToZero : (String) -> Int {
    override fun invoke(p1: String): Int {
        return 0
    }
}
