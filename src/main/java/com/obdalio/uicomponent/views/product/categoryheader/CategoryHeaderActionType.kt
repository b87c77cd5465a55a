/*
 * The kinds of action a product category header can offer.
 */
package com.obdalio.uicomponent.views.product.categoryheader

enum class CategoryHeaderActionType {
    REMOVE_ITEMS,
    SHOW_LOCATION,
}
