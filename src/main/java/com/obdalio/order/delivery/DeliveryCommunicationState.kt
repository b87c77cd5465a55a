/*
 * DeliveryStatusMessage.getState picks one of these, and its properties map each state to text or
 * cell info.
 */
package com.obdalio.order.delivery

enum class DeliveryCommunicationState {
    PLANNED_ON_DAY,
    PLANNED_TOMORROW,
    PLANNED_TODAY,
    EARLY,
    ON_TIME,
    LATE,
    OUT_OF_SLOT,
    UNKNOWN
}
