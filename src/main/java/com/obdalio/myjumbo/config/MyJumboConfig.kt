package com.obdalio.myjumbo.config

import com.obdalio.libraries.resources.R

/**
 * Basket takes the order-overview flag from its caller; AmendOrder always disables the overview
 * and notifications and uses the disabled icon tint.
 */
sealed class MyJumboConfig(
    open val isOrderOverviewEnabled: Boolean,
    val profileIconTint: Int,
    val isNotificationsButtonEnabled: Boolean,
    val isMyGroceryListEnabled: Boolean,
    val isExtrasShoppingListCtaEnabled: Boolean,
    val isProfileEnabled: Boolean
) {
    data class Basket(override val isOrderOverviewEnabled: Boolean) :
        MyJumboConfig(isOrderOverviewEnabled, R.color.enabled_profile_icon, true, true, true, true)

    // The grocery list cell and the Extras shopping list button are left out while an order is amended.
    object AmendOrder : MyJumboConfig(false, R.color.disabled_profile_icon, false, false, false, false)
}
