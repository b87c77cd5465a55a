/*
 * Order fields read by ModeAnalyticsTracker; @Parcelize generates the Parcelable code, so
 * instances can be put in a Bundle.
 */
package com.obdalio.shoppingmode.manager

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderAnalyticsData(
    val orderId: String,
    val orderTimeslot: String,
    val orderDate: String,
    val storeId: String,
    val orderType: String,
    val itemSkus: List<String>,
    val orderTotal: String,
) : Parcelable
