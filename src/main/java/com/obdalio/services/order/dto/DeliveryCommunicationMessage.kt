/*
 * A Parcelable holder for an optional order detail text and an optional roc message.
 */
package com.obdalio.services.order.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeliveryCommunicationMessage(
    val orderDetail: String? = null,
    val roc: DeliveryRocMessage? = null,
) : Parcelable
