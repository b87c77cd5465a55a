package com.obdalio.productdetail.allergens

/**
 * Destinations of the allergens screen's compose navigation graph.
 */
enum class AllergenNavigationRoutes(val route: String) {
    ALLERGENS_SELECTION("allergens_selection")
}
