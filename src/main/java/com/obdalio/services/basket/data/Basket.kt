/*
 * Holds a basket summary: an optional total price, an optional message and the item count.
 */
package com.obdalio.services.basket.data

import com.obdalio.services.product.data.Price

data class Basket(val totalPrice: Price?, val movMessage: String?, val count: Int)
