/*
 * Lists navigation subgraph ids for which NavigationHomeViewModel keeps the bottom bar always
 * hidden whenever any of them is found in the back stack, including on screens nested inside them.
 */
package com.obdalio.view

import com.obdalio.search.R

/**
 * Subgraphs in which the bottom navigation bar is hidden.
 */
enum class HiddenBottomNavigationSubGraphs(val subGraphId: Int) {
    /**
     * This subgraph id differs from nav_alternative_products, which
     * HiddenBottomNavigationDestinations matches as a single destination.
     */
    ALTERNATIVES(R.id.product_alternatives),
    VAGUE_TERM_REPLACE(R.id.nav_vague_term_replace),
    ONBOARDING(com.obdalio.onboarding.R.id.nav_onboarding),
    ONBOARDING_CHECKOUT(com.obdalio.onboarding.R.id.nav_onboarding_checkout),
    REGISTRATION(com.obdalio.onboarding.R.id.nav_registration),
    CREATE_RECIPE_CATEGORY(com.obdalio.feature.recipe.R.id.nav_recipe_category)
}
