/*
 * Defines the groceries subtype and the string it reports as ScreenSubType.value.
 */
package com.obdalio.groceries.product.analytics

import com.obdalio.base.firebase.ScreenSubType

enum class GroceriesScreenSubType(override val value: String) : ScreenSubType {
    CATEGORIES("categories"),
}
