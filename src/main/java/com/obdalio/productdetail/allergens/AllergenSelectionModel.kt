package com.obdalio.productdetail.allergens

/**
 * A toggle made on the selection screen, named by the allergen's name.
 */
data class AllergenSelectionModel(
    val name: String,
    val isSelected: Boolean
)
