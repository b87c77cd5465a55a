package com.obdalio.basketlegacy.mvvm.model.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Details related to the delivery
 */
@Parcelize
data class DeliveryCommunication(
    /**
     * ETA time that is subject to change
     */
    var liveETA: Long?,
    /**
     * Planned ETA range start
     */
    var plannedETAStart: Long,
    /**
     * Planned ETA range end
     */
    var plannedETAEnd: Long,
    /**
     * Whether or not the Live ETA is unknown
     */
    var unknownLiveETA: Boolean
): Parcelable
