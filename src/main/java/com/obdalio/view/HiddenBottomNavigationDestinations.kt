package com.obdalio.view

import com.obdalio.feature.amendorder.R

/**
 * Destinations where we don't want the user to be able to get to the bottom navigation bar.
 */
enum class HiddenBottomNavigationDestinations(val destinationId: Int) {
    /**
     * These are matched only against the current destination id. To hide the bar for a whole flow,
     * list its graph in HiddenBottomNavigationSubGraphs.
     */
    AMEND_ORDER_MODE_ONBOARDING(R.id.amend_order_mode_onboarding),
    CHANGE_PASSWORD(com.obdalio.myjumbo.R.id.changePasswordFragment),
    PASSWORD_RESET_CONFIRMATION(com.obdalio.myjumbo.R.id.passwordResetConfirmationFragment),
    EXTRAS_POINTS(com.obdalio.myjumbo.R.id.jumbo_extras_points),
    ALTERNATIVES(com.obdalio.search.R.id.nav_alternative_products),
    IMAGE_ZOOM(com.obdalio.productdetail.R.id.product_detail_zoom),
    SELECT_PRODUCTS(com.obdalio.legacy.ui.R.id.select_products_fragment),
    DELETE_ACCOUNT(com.obdalio.myjumbo.R.id.deleteAccountFragment)
}
