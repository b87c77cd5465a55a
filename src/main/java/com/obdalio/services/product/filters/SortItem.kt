/*
 * Turns an integer sort code into a SortItem of sort field, direction and choice key, with
 * popularity as the fallback.
 */
package com.obdalio.services.product.filters

import androidx.annotation.IntDef

data class SortItem(
    val sortField: String,
    val sortOrder: String?,
    val sortingChoice: String
) {
    /**
     * SOURCE retention keeps the annotation out of compiled code, so it only lets lint check the
     * codes 700 to 703 passed to generateSortItem.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(CODE_POPULARITY, CODE_PRICE_ASC, CODE_PRICE_DESC, CODE_PRICE_UNIT_ASC)
    annotation class SortCode

    companion object {
        const val POPULARITY = "popularity"
        const val ORDER_ASC = "asc"
         const val CODE_PRICE_ASC = 701;
         const val CODE_POPULARITY = 700;

         const val PRICE = "price"
         const val UNIT_PRICE = "unitPrice"
         const val PRICE_ASC = "priceAsc"
         const val CODE_PRICE_DESC = 702
         const val PRICE_DESC = "priceDesc"
         const val ORDER_DESC = "desc"
         const val CODE_PRICE_UNIT_ASC = 703
         const val PRICE_UNIT_ASC = "priceUnitAsc"

        @JvmStatic
        fun generateSortItem(@SortCode code: Int): SortItem = when (code) {
            CODE_PRICE_ASC -> SortItem(PRICE, ORDER_ASC, PRICE_ASC)
            CODE_PRICE_DESC -> SortItem(PRICE, ORDER_DESC, PRICE_DESC)
            CODE_PRICE_UNIT_ASC -> SortItem(UNIT_PRICE, ORDER_ASC, PRICE_UNIT_ASC)
            else -> SortItem(POPULARITY, null, POPULARITY)
        }
    }
}
