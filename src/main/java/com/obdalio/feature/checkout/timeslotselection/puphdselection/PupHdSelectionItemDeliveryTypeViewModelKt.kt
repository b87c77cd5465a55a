/*
 * Optionally selects a row, firing its callback before the row joins the list, then appends it.
 */
@file:JvmName("PupHdSelectionItemDeliveryTypeViewModelKt")

package com.obdalio.feature.checkout.timeslotselection.puphdselection

fun PupHdSelectionItemDeliveryTypeViewModel.addToList(
    list: MutableList<PupHdSelectionItemDeliveryTypeViewModel>,
    select: Boolean = false
) {
    if (select) this.select()
    list.add(this)
}
