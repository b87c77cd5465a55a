package com.obdalio.services.order.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The only field defaults to null, so an empty instance is valid.
 */
@Parcelize
data class DeliveryCommunication(
    val message: DeliveryCommunicationMessage? = null,
    /**
     * ETA time that is subject to change
     */
    val liveETA: Long? = null,
    /**
     * Planned ETA range start and end
     */
    val plannedETAStart: Long = 0,
    val plannedETAEnd: Long = 0,
    /**
     * Whether or not the Live ETA is unknown
     */
    val unknownLiveETA: Boolean = false,
) : Parcelable
