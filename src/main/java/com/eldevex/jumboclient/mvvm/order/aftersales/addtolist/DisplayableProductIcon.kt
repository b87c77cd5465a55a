/*
 * Holds a product id and an optional image URL for one grid icon.
 */
package com.eldevex.jumboclient.mvvm.order.aftersales.addtolist

data class DisplayableProductIcon(val id: String, val imageUrl: String?) {
}
