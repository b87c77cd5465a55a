/*
 * Holds the stores listed for selection and whether a load is running.
 */
package com.obdalio.feature.checkout.timeslotselection.homedeliveryselection.ui

data class StoreSelectionUiState(val stores: List<Store>, val isLoading: Boolean)
