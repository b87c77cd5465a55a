/*
 * Serializable sealed set of three delivery kinds: Pup, Hd and NotPossible.
 */
package com.obdalio.feature.checkout.timeslotselection.slotselection

import java.io.Serializable

sealed class DeliveryType:Serializable{
    object Pup:DeliveryType()
    object Hd:DeliveryType()
    object NotPossible:DeliveryType()
}
