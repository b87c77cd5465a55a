package com.obdalio.services.order.dto

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class DeliveryCommunicationMessage(
    val orderDetail: String? = null,
    val roc: DeliveryRocMessage? = null,
) : Parcelable
