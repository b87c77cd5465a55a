/*
 * Wraps the unavailable products in a Parcelable so the list can travel in intent extras.
 */
package com.obdalio.feature.checkout.amendorder.unavailableproducts

import android.os.Parcelable
import com.obdalio.services.order.dto.OrderProduct
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UnavailableProductsModel(val unavailableProducts: List<OrderProduct>) : Parcelable
