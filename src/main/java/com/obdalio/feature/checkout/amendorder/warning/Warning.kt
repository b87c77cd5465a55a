/*
 * Models each amend-order warning as a parcelable value holding its data and the navigation
 * destination that displays it.
 */
package com.obdalio.feature.checkout.amendorder.warning

import android.os.Parcelable
import androidx.annotation.IdRes
import com.obdalio.feature.checkout.R
import com.obdalio.services.order.dto.OrderProduct
import kotlinx.android.parcel.Parcelize

/**
 * Each subclass fixes destinationId, which the activity uses as its graph's start destination.
 */
sealed class Warning(@IdRes val destinationId: Int) : Parcelable {

    @Parcelize
    data class UnavailableProducts(val unavailableProducts: List<OrderProduct>) : Warning(R.id.unavailable_products)

    @Parcelize
    data class ExceedingProducts(val exceedingProductsCount: Int) : Warning(R.id.exceeding_products)

    @Parcelize
    object PromoTimeSlot : Warning(R.id.promo_time_slot)
}
