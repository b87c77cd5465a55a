package com.obdalio.myjumbo.config

import com.obdalio.libraries.resources.R

/**
 * Basket takes the order-overview flag from its caller; AmendOrder always disables the overview
 * and notifications and uses the disabled icon tint.
 */
sealed class MyJumboConfig(
    open val isOrderOverviewEnabled: Boolean,
    val profileIconTint: Int,
    val isNotificationsButtonEnabled: Boolean
) {
    data class Basket(override val isOrderOverviewEnabled: Boolean) :
        MyJumboConfig(isOrderOverviewEnabled, R.color.enabled_profile_icon, true)

    object AmendOrder : MyJumboConfig(false, R.color.disabled_profile_icon, false)
}
