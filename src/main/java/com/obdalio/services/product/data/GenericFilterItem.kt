/*
 * Read-only shape of a filter item; implementers need not override dimensionName.
 */
package com.obdalio.services.product.data

interface GenericFilterItem {
    val id: String
    val title: String
    val dimensionName: String get() = ""
    val count: Int?
    val isCategory: Boolean
}
