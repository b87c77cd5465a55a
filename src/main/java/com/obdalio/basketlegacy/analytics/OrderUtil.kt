/*
 * Maps accounts, orders, stores and time slots to the string and number values put into analytics
 * bundles, from customer type to promotion id lists.
 */
package com.obdalio.basketlegacy.analytics

import android.os.Bundle
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.utils.DateFormatUtil
import com.obdalio.services.store.Store
import com.obdalio.services.order.dto.Order

object OrderUtil {

    /**
     * B2B is checked before B2BSUB, so an account flagged as both reports "b2b"; an account with
     * neither flag reports "b2c".
     */
    fun getCustomerType(accountDao: AccountDao): String {
        return when {
            accountDao.isB2B -> "b2b"
            accountDao.isB2BSUB -> "b2e"
            else -> "b2c"
        }
    }

    /**
     * Any order type other than DELIVERY or PICKUP gives null.
     */
    fun getDeliveryType(order: Order): String? {
        return when (order.type) {
            Order.OrderType.DELIVERY -> "home-delivery"

            Order.OrderType.PICKUP -> "pick-up"

            else -> null
        }
    }

    @Suppress("deprecation")
    fun addStoreAndSlotInfoToBundle(bundle: Bundle, location: Store?, startDateTime: Long, endDateTime: Long) {
        bundle.apply {
            putString("store_id", location?.id)
            putString("store_name", location?.name)

            putString("timeslot", formatTimeSlot(startDateTime, endDateTime))
            // Stores the .value of the start time's day of week as the day index.
            putInt("timeslot_day_index", with(DateFormatUtil) { startDateTime.getDayOfWeek() }.value)
            putString("timeslot_hour_index", DateFormatUtil.formatDateToTime(startDateTime))
        }
    }

    /**
     * Products without a promotion are skipped; the ids are joined by commas inside brackets, e.g.
     * "[a,b]", or "[]" when there are none.
     */
    @Suppress("deprecation")
    fun getPromoIds(order: Order): String =
        order.orderProducts.mapNotNull { it.product.promotion?.id }.joinToString(",", "[", "]")

    /**
     * Gives the start date as dd-MM-yyyy, then " | ", then DateFormatUtil's slot text for the
     * start and end times.
     */
    private fun formatTimeSlot(startTime: Long, endTime: Long): String = "${DateFormatUtil.formatDateToString(startTime, "dd-MM-yyyy")} | ${DateFormatUtil.formatDateTimesToSlotString(startTime, endTime)}"

    /**
     * Delivery wins when both are set; null when neither is.
     */
    @Suppress("deprecation")
    fun getDeliveryType(delivery: Order.Delivery?, pickup: Order.Pickup?) = when {
        delivery != null -> "home-delivery"
        pickup != null -> "pick-up"
        else -> null
    }


}
