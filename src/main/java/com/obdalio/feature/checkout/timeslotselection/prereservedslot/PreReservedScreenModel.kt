/*
 * Pairs the list of pre-reserved slots with callbacks for selecting an item and for navigating
 * elsewhere.
 */
package com.obdalio.feature.checkout.timeslotselection.prereservedslot

data class PreReservedScreenModel(
    val preReservedSlotList: List<PreReservedSlotItem>,
    val onNavigateToCustomSlot: (String) -> Unit,
    val onItemSelected: (PreReservedSlotItem) -> Unit
)
