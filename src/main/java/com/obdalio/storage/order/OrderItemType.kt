/*
 * Converts the order item type to and from the text label used when it is stored.
 */
package com.obdalio.storage.order

enum class OrderItemType {
    ORDER_PRODUCT;

    companion object {
        const val ORDER_PRODUCT_LABEL = "order_product"

        /**
         * Every input resolves to ORDER_PRODUCT, including unknown labels, so parsing never fails.
         */
        fun fromString(type: String): OrderItemType {
            return when (type) {
                ORDER_PRODUCT_LABEL -> ORDER_PRODUCT
                else -> ORDER_PRODUCT
            }
        }
    }

    override fun toString(): String {
        return when (this) {
            ORDER_PRODUCT -> ORDER_PRODUCT_LABEL
        }
    }
}
