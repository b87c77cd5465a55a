/*
 * Names the two orders, by date or by product, that promotions can be sorted in.
 */
package com.obdalio.promotions

enum class SortType {
    DATE,
    PRODUCT
}
