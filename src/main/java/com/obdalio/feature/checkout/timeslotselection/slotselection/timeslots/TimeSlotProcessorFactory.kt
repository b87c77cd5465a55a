/*
 * Chooses among injected time slot retrievers and selection processors, based on the identifiers
 * the caller has. getTimeSlotRetriever picks how slots are loaded: by order, by stores, by address
 * or by default. getTimeSlotSelectionProcessor picks how a chosen slot is handled: for an order,
 * for pickup or for home delivery. The factory holds no state beyond these instances, so the two
 * methods can be called in any order.
 */
package com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots

import com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.process.HdCheckoutTimeSlotProcessor
import com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.process.OrderTimeSlotProcessor
import com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.process.PupCheckoutTimeSlotProcessor
import com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.process.TimeSlotSelectionProcessor
import com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.retrieve.AddressTimeSlotRetriever
import com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.retrieve.DefaultTimeSlotRetriever
import com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.retrieve.OrderTimeSlotRetriever
import com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.retrieve.StoreTimeSlotRetriever
import com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.retrieve.TimeSlotRetriever
import com.obdalio.services.account.user.Address
import com.obdalio.services.checkout.storefinder.TimeSlot

class TimeSlotProcessorFactory(
  private val orderTimeSlotRetriever: OrderTimeSlotRetriever,
  private val storeTimeSlotRetriever: StoreTimeSlotRetriever,
  private val addressTimeSlotRetriever: AddressTimeSlotRetriever,
  private val defaultTimeSlotRetriever: DefaultTimeSlotRetriever,
  private val hdCheckoutTimeSlotProcessor: HdCheckoutTimeSlotProcessor,
  private val pupCheckoutTimeSlotProcessor: PupCheckoutTimeSlotProcessor,
  private val orderTimeSlotProcessor: OrderTimeSlotProcessor,
) {

  /**
   * The checks run in priority order. A non-empty orderId wins over everything else, then
   * non-empty storeIds, then any non-null address. For example, an orderId of "" with storeIds
   * "12" gives the store retriever.
   */
  fun getTimeSlotRetriever(storeIds: String?, orderId: String?, address: Address?): TimeSlotRetriever {
    return when {
      orderId != null && orderId.isNotEmpty() -> {
        orderTimeSlotRetriever
      }
      storeIds != null && storeIds.isNotEmpty() -> {
        storeTimeSlotRetriever
      }
      address != null -> {
        addressTimeSlotRetriever
      }
      else -> {
        defaultTimeSlotRetriever
      }
    }
  }

  fun getTimeSlotSelectionProcessor(orderId: String?, timeSlotType: TimeSlot.Type): TimeSlotSelectionProcessor {
    return when {
      // Unlike the retriever choice, any non-null orderId, even an empty one, selects the order
      // processor here.
      orderId != null -> {
        orderTimeSlotProcessor
      }
      timeSlotType == TimeSlot.Type.PUP -> {
        pupCheckoutTimeSlotProcessor
      }
      timeSlotType == TimeSlot.Type.HOME_DELIVERY -> {
        hdCheckoutTimeSlotProcessor
      }
      else -> {
        hdCheckoutTimeSlotProcessor
      }
    }
  }
}
