package com.obdalio.storage.basket

enum class BasketItemType {
    BASKET_PRODUCT, // Item in basket, represents a local product (for which we know the SKU)
    BASKET_VAGUE_TERM; // Unknown item that is in the basket, user hasn't given us any information besides the vague term

    /**
     * The persisted value comes from toString, so renaming an enum constant does not change the
     * stored data.
     */
    override fun toString(): String =
        when (this) {
            BASKET_PRODUCT -> BASKET_PRODUCT_LABEL
            BASKET_VAGUE_TERM -> BASKET_VAGUE_TERM_LABEL
        }

    companion object {
        /**
         * These labels are the stored column values and must match the literals in BasketDao
         * queries. Changing one orphans existing rows.
         */
        const val BASKET_PRODUCT_LABEL = "basket_product"
        const val BASKET_VAGUE_TERM_LABEL = "basket_vague_term"

        fun fromString(type: String): BasketItemType =
            when (type) {
                BASKET_PRODUCT_LABEL -> BASKET_PRODUCT
                BASKET_VAGUE_TERM_LABEL -> BASKET_VAGUE_TERM
                // Unknown values fall back to a product
                else -> BASKET_PRODUCT
            }
    }
}
