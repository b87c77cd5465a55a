package com.obdalio.productdetail.allergens

/**
 * Whether the result snackbar of saving the allergens is to be shown, and for which outcome.
 */
data class AllergensSnackbarState(
    val isTriggered: Boolean = false,
    val isSuccess: Boolean = false
)
