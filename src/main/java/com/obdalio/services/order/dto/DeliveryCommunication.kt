package com.obdalio.services.order.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The only field defaults to null, so an empty instance is valid.
 */
@Parcelize
data class DeliveryCommunication(
    val message: DeliveryCommunicationMessage? = null,
) : Parcelable
