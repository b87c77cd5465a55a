package com.obdalio.feature.orders.details.sections.status

import androidx.annotation.DrawableRes
import com.obdalio.base.core.Text
import com.obdalio.libraries.resources.R

/**
 * icon is a drawable resource id and status the text shown beside it; each subtype fixes the icon
 * for its state.
 */
sealed class OrderDetailStatus(@DrawableRes val icon: Int, val status: Text) {
	/**
     * The order is open.
     */
	object Open: OrderDetailStatus(R.drawable.ic_clock_filled_green, Text.of(com.obdalio.libraries.l10n.R.string.order_status_open))

	/**
     * The order is being processed.
     */
	object InProcess: OrderDetailStatus(R.drawable.ic_box, Text.of(com.obdalio.libraries.l10n.R.string.order_status_processing_description))

	/**
     * The order is ready to be delivered.
     */
	object OutForDelivery: OrderDetailStatus(R.drawable.ic_delivery_van, Text.of(com.obdalio.libraries.l10n.R.string.order_status_ready_to_deliver_description))

	/**
     * The order has been successfully delivered or picked up.
     */
	data class Delivered(val deliveryTimeDescription: String):
		OrderDetailStatus(R.drawable.ic_check_green, Text.of(deliveryTimeDescription))

	/**
     * The order has been delivered but not yet paid.
     */
	data class DeliveredNotPaid(val deliveryTimeDescription: String):
    	OrderDetailStatus(R.drawable.ic_card, Text.of(deliveryTimeDescription))

	/**
     * The order is ready to be picked up.
     */
	object ReadyToPickup: OrderDetailStatus(R.drawable.ic_pickup, Text.of(com.obdalio.libraries.l10n.R.string.order_status_ready_to_pickup_description))

	/**
     * The order has been cancelled.
     */
	object Cancelled: OrderDetailStatus(R.drawable.ic_cancelled, Text.of(com.obdalio.libraries.l10n.R.string.order_status_cancelled))

	/**
	 * Unlike Delivered, this keeps a string resource id rather than formatted text, and that id
	 * takes part in equality.
	 */
	data class RejectedUncollected(private val message: Int):
		OrderDetailStatus(R.drawable.ic_cancelled, Text.of(message))

	/**
	 * Fallback for unmapped order statuses: icon 0 is not a valid drawable id, and the text is
	 * Text.EMPTY.
	 */
	object Unknown: OrderDetailStatus(0, Text.EMPTY)
}
