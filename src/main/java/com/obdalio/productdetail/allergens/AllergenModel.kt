package com.obdalio.productdetail.allergens

/**
 * One allergen of the selection screen: isChecked is whether the user's profile already lists it.
 */
data class AllergenModel(
    val name: String,
    val key: String,
    val isChecked: Boolean
)
