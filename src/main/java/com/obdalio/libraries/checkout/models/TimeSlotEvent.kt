/*
 * Three payload-free time-slot events, each a singleton object of a sealed class.
 */
package com.obdalio.libraries.checkout.models

sealed class TimeSlotEvent {
    object NavigatingToConfirmation : TimeSlotEvent()
    object FinishFlow : TimeSlotEvent()
    object Cancel : TimeSlotEvent()
}
