/*
 * Defines the groceries screen type and the string it reports as ScreenType.value.
 */
package com.obdalio.groceries.product.analytics

import com.obdalio.base.firebase.ScreenType

enum class GroceriesScreenType(override val value: String) : ScreenType {
    GROCERIES("groceries")
}
