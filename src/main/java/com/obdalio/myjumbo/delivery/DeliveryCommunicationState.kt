/*
 * States a delivery banner can be in, each shown with its own text.
 */
package com.obdalio.myjumbo.delivery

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
