/*
 * Models an order that is read from JSON through Moshi-generated adapters and passed between
 * Android components as a Parcelable, with nested types for payments, pickup, delivery, minimum
 * order value and discounts. Derived getters turn the raw fields into status flags, a time slot
 * and display texts. subtractOrder builds a difference order by matching products by sku against
 * an earlier order. writeToParcel and CREATOR.createFromParcel share one field sequence, in which
 * each nullable value carries a leading 0/1 int and each list a size, so any change to one side
 * must be mirrored on the other.
 */
package com.obdalio.services.order.dto

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.base.core.Text
import com.obdalio.libraries.l10n.R
import com.obdalio.network.model.SpendingLimit
import com.obdalio.services.account.ecommerce.PaymentMethod
import com.obdalio.services.account.user.Address
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.obdalio.services.product.data.Availability
import com.obdalio.services.product.data.Price
import com.obdalio.services.store.Store
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

/**
 * Only id and type are required; every other field has a default, so a field missing from the JSON
 * becomes an empty list, a zero, null or OrderStatus.UNKNOWN. The JSON key storeID feeds storeId,
 * and mancoProducts feeds notDeliveredProducts. CREATOR passes its arguments by position, so their
 * order follows this parameter order.
 */
@JsonClass(generateAdapter = true)
data class Order(
    val id: String,
    val type: OrderType,
    @Json(name = "storeID") val storeId: String = "",
    val basketId: String? = null,
    val numberOfBoxes: Int = 0,
    val created: Long = 0,
    val pickedUp: Long = 0,
    val prices: Prices? = null,
    val numberOfCrates: Long = 0,
    val numberOfPlasticBags: Long = 0,
    val status: OrderStatus = OrderStatus.UNKNOWN,
    val leftToPay: Price? = null,
    val orderDiscounts: List<OrderDiscount>? = null,
    val productDiscounts: List<OrderDiscount>? = null,
    val invalidDiscounts: List<OrderDiscount>? = null,
    val payments: List<Payment>? = null,
    val paymentMethod: PaymentMethod? = null,
    val excess: Long = 0,
    val earlyOrderConclusion: EarlyOrderConclusion? = null,
    val shipping: DeliveryCommunication? = null,
    var delivery: Delivery? = null,
    val pickup: Pickup? = null,
    val orderCutOffDate: Long? = null,
    val cutOffDateTime: Long? = null,
    val orderProducts: List<OrderProduct> = emptyList(),
    val notInStockProducts: List<OrderProduct>? = null,
    val containsRestrictedProducts: Boolean = false,
    val allowsRefund: Boolean = false,
    val mov: Mov? = null,
    val spendingLimit: SpendingLimit? = null,
    @Json(name = "mancoProducts")
    val notDeliveredProducts: List<OrderProduct> = emptyList(),
    val substitutedProducts: List<OrderSubstituteProduct> = emptyList(),
    val availability: Availability = Availability.available()
) : Parcelable {

    // Returns 0 when orderCutOffDate is null, so callers always get a Long.
    val notNullOrderCutOffDate: Long
        get() = orderCutOffDate ?: 0

    // Returns 0 when cutOffDateTime is null.
    val notNullOrderCutOffDateTime: Long
        get() = cutOffDateTime ?: 0

    val address: Address?
        get() = delivery?.address

    val store: Store?
        get() = pickup?.location

    val timeSlot: TimeSlot
        get() {
            // Starts from TimeSlot.DEFAULT, which is returned unchanged when the order has neither
            // delivery nor pickup.
            var timeSlot = TimeSlot.DEFAULT
            // delivery is a var, so it is copied into a local that the compiler can smart-cast
            // after the null check; pickup is copied the same way.
            val delivery = delivery
            val pickupInfo = pickup
            // Delivery is checked first, so an order with both delivery and pickup set gets the
            // home delivery slot. The Long fields go through Date(Long), so a startDateTime of
            // 1000 becomes a Date one second after the epoch.
            if (delivery != null) {
                timeSlot = timeSlot.copy(
                    startDateTime = Date(delivery.startDateTime),
                    endDateTime = Date(delivery.endDateTime),
                    type = TimeSlot.Type.HOME_DELIVERY
                )
            } else if (pickupInfo != null) {
                timeSlot = timeSlot.copy(
                    startDateTime = Date(pickupInfo.startDateTime),
                    endDateTime = Date(pickupInfo.endDateTime),
                    type = TimeSlot.Type.PUP
                )
            }
            return timeSlot
        }

    // True for OPEN, PROCESSING, READY_TO_PICKUP and READY_TO_DELIVER; COMPLETED, CANCELLED,
    // UNCOLLECTED, REJECTED and UNKNOWN all give false.
    val isOngoing: Boolean
        get() = status == OrderStatus.OPEN || status == OrderStatus.PROCESSING ||
                status == OrderStatus.READY_TO_PICKUP || status == OrderStatus.READY_TO_DELIVER

    val isReadyToPickUp: Boolean
        get() = status == OrderStatus.READY_TO_PICKUP

    val isReadyToDeliver: Boolean
        get() = status == OrderStatus.READY_TO_DELIVER

    val isCompleted: Boolean
        get() = status == OrderStatus.COMPLETED

    val isCancelled: Boolean
        get() = status == OrderStatus.CANCELLED

    val isOpen: Boolean
        get() = status == OrderStatus.OPEN

    val isHomeDelivery: Boolean
        get() = type == OrderType.DELIVERY

    // Walks shipping, message, roc and title, gives null as soon as any link is null, and
    // otherwise wraps the string in Text.
    val rocTitle: Text?
        get() = shipping?.message?.roc?.title?.let { Text.of(it) }

    val rocSubtitle: Text?
        get() = shipping?.message?.roc?.subTitle?.let { Text.of(it) }

    val orderDetailMessage: Text?
        get() = shipping?.message?.orderDetail?.let { Text.of(it) }

    // Keeps only discounts that carry a voucher code, order discounts before product discounts,
    // each in its own list order. invalidDiscounts is never read, and a null list adds nothing, so
    // the result can be empty but is never null.
    fun buildCouponList(): List<OrderDiscount> {
        val list = mutableListOf<OrderDiscount>()
        orderDiscounts?.forEach { if (it.voucherCode != null) list.add(it) }
        productDiscounts?.forEach { if (it.voucherCode != null) list.add(it) }
        return list
    }

    /**
     * Returns a single discount holding the difference between the summed product discounts of this order
     * and those of the previous order.
     */
    private fun subtractProductDiscounts(previousOrder: Order): List<OrderDiscount> {
        // Null discount lists and null prices count as 0. Example: current product discounts of
        // 300 and 200 against a previous total of 150 give 500 - 150 = 350, and a smaller current
        // total gives a negative amount.
        val totalProductDifference =
            (productDiscounts?.sumOf { it.price?.amount ?: 0 } ?: 0) -
                    (previousOrder.productDiscounts?.sumOf { it.price?.amount ?: 0 } ?: 0)

        // The result is one discount with an empty title and the difference in EUR; subtractOrder
        // stores it as the new order's productDiscounts.
        return listOf(OrderDiscount("", Price("EUR", totalProductDifference)))
    }

    // Builds an order that describes the change from previousOrder to this one: paired products
    // are subtracted, unpaired ones pass through withNewQuantityAndPriceAmount, prices are
    // subtracted, and product discounts become a single difference. Only id, type, storeId,
    // prices, orderDiscounts, productDiscounts, delivery, orderProducts and availability are set;
    // every other field takes its constructor default, such as status UNKNOWN.
    fun subtractOrder(previousOrder: Order): Order {
        // Both product lists are worked on through clone() results, and the later steps call
        // subtract and withNewQuantityAndPriceAmount on those results rather than on the lists
        // held by either order.
        val orderProductsCopy = orderProducts.map { it.clone() }.toMutableList()
        val previousOrderProductsCopy = previousOrder.orderProducts.map { it.clone() }.toMutableList()
        val subtractedOrderProducts = mutableListOf<OrderProduct>()

        val matchingPreviousOrderProducts = mutableListOf<OrderProduct>()
        val matchingCurrentOrderProducts = mutableListOf<OrderProduct>()
        // Pairs each current product with the first previous product that has the same sku. The
        // two match lists grow together, so equal indices form a pair. Two current products with
        // the same sku both pair with that same previous entry.
        orderProductsCopy.forEach { orderProduct ->
            val matchingPrevOrderProduct = previousOrderProductsCopy.firstOrNull { prevOrderProduct ->
                orderProduct.sku == prevOrderProduct.sku
            }
            if (matchingPrevOrderProduct != null) {
                matchingPreviousOrderProducts.add(matchingPrevOrderProduct)
                matchingCurrentOrderProducts.add(orderProduct)
            }
        }
        // Subtracts each pair by index; the results keep the order of the current product list.
        val matchingOrderProducts = matchingCurrentOrderProducts.mapIndexed { index, currentOrderProduct ->
            val previousOrderProductMatch = matchingPreviousOrderProducts[index]
            currentOrderProduct.subtract(previousOrderProductMatch)
        }
        subtractedOrderProducts.addAll(matchingOrderProducts)

        // Order products not present in the previous order
        val orderProductsNotInPrevOrder = orderProductsCopy.filter { currentProduct ->
            matchingOrderProducts.none { matchingOrderProduct -> matchingOrderProduct.sku == currentProduct.sku }
        }
        // The leftover check compares skus against the subtract results, not against the matched
        // inputs. These current-only products get withNewQuantityAndPriceAmount(false) and come
        // after the paired results.
        subtractedOrderProducts.addAll(orderProductsNotInPrevOrder.map { it.withNewQuantityAndPriceAmount(false) })

        // Order products present in the previous order but not in the new one
        val prevOrderIsAdditionalOrderProduct = previousOrderProductsCopy.filter { previousProduct ->
            matchingOrderProducts.none { matchingOrderProduct -> matchingOrderProduct.sku == previousProduct.sku }
        }
        // Previous-only products get true and go last, so the list reads paired, then
        // current-only, then previous-only.
        subtractedOrderProducts.addAll(prevOrderIsAdditionalOrderProduct.map { it.withNewQuantityAndPriceAmount(true) })

        // Null when either order has no prices; otherwise it is the result of
        // newPrices.subtract(oldPrices).
        val newOrderPrice = prices?.let { newPrices ->
            previousOrder.prices?.let { oldPrices -> newPrices.subtract(oldPrices) }
        }

        // orderDiscounts is copied unchanged below, while productDiscounts is replaced by this
        // one-element difference list.
        val orderDiscountsList = subtractProductDiscounts(previousOrder)

        return Order(
            id = id,
            type = type,
            storeId = storeId,
            prices = newOrderPrice,
            orderDiscounts = orderDiscounts,
            productDiscounts = orderDiscountsList,
            delivery = delivery,
            orderProducts = subtractedOrderProducts,
            availability = availability
        )
    }

    // Replaces data-class equality. Two orders are equal when id, status, total price amount and
    // the date and time fields of delivery and pickup all match; products, discounts and payments
    // are ignored. A null delivery or pickup on both sides counts as a match, while null on one
    // side against a value on the other does not.
    override fun equals(other: Any?): Boolean {
        if (other !is Order) {
            return false
        }

        return when {
            id != other.id || status != other.status -> false
            prices?.total?.amount != other.prices?.total?.amount -> false
            delivery?.date != other.delivery?.date -> false
            delivery?.startDateTime != other.delivery?.startDateTime -> false
            delivery?.endDateTime != other.delivery?.endDateTime -> false
            pickup?.date != other.pickup?.date -> false
            pickup?.startDateTime != other.pickup?.startDateTime -> false
            pickup?.endDateTime != other.pickup?.endDateTime -> false
            else -> true
        }
    }

    // Uses the same fields as equals, so orders that compare equal share a hash code.
    override fun hashCode(): Int = java.util.Objects.hash(
        id,
        status,
        prices?.total?.amount,
        delivery?.date,
        delivery?.startDateTime,
        delivery?.endDateTime,
        pickup?.date,
        pickup?.startDateTime,
        pickup?.endDateTime
    )

    override fun describeContents() = 0

    // Writes the fields in the exact sequence that CREATOR reads them. Each nullable object or
    // value is preceded by an int flag, 0 for null and 1 for present. Nullable lists write their
    // size after the flag, non-null lists write only the size, and booleans go out as 1 or 0.
    // Price, SpendingLimit and Availability go through writeParcelable, which records null by
    // itself.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // OrderType writes its enum name, not its JSON value, and OrderType.CREATOR reads it back
        // with valueOf.
        type.writeToParcel(dest, flags)
        dest.writeString(storeId)
        dest.writeString(basketId)
        dest.writeInt(numberOfBoxes)
        dest.writeLong(created)
        dest.writeLong(pickedUp)
        if (prices == null) dest.writeInt(0) else {
            dest.writeInt(1)
            prices.writeToParcel(dest, flags)
        }
        dest.writeLong(numberOfCrates)
        dest.writeLong(numberOfPlasticBags)
        // status is written by name and read with OrderStatus.valueOf, so the writer and the
        // reader must agree on the constant names.
        dest.writeString(status.name)
        dest.writeParcelable(leftToPay, flags)
        if (orderDiscounts == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(orderDiscounts.size)
            orderDiscounts.forEach { it.writeToParcel(dest, flags) }
        }
        if (productDiscounts == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(productDiscounts.size)
            productDiscounts.forEach { it.writeToParcel(dest, flags) }
        }
        if (invalidDiscounts == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(invalidDiscounts.size)
            invalidDiscounts.forEach { it.writeToParcel(dest, flags) }
        }
        if (payments == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(payments.size)
            payments.forEach { it.writeToParcel(dest, flags) }
        }
        if (paymentMethod == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // The payment method goes out as its name and is restored with PaymentMethod.valueOf.
            dest.writeString(paymentMethod.name)
        }
        dest.writeLong(excess)
        if (earlyOrderConclusion == null) dest.writeInt(0) else {
            dest.writeInt(1)
            earlyOrderConclusion.writeToParcel(dest, flags)
        }
        if (shipping == null) dest.writeInt(0) else {
            dest.writeInt(1)
            shipping.writeToParcel(dest, flags)
        }
        if (delivery == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // delivery is a var, so it cannot be smart-cast after the null check and is read again
            // with !!.
            delivery!!.writeToParcel(dest, flags)
        }
        if (pickup == null) dest.writeInt(0) else {
            dest.writeInt(1)
            pickup.writeToParcel(dest, flags)
        }
        if (orderCutOffDate == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(orderCutOffDate)
        }
        if (cutOffDateTime == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(cutOffDateTime)
        }
        // orderProducts is non-null, so only its size comes before the items, with no presence
        // flag.
        dest.writeInt(orderProducts.size)
        orderProducts.forEach { it.writeToParcel(dest, flags) }
        if (notInStockProducts == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(notInStockProducts.size)
            notInStockProducts.forEach { it.writeToParcel(dest, flags) }
        }
        // Each boolean is stored as 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        dest.writeInt(if (containsRestrictedProducts) 1 else 0)
        dest.writeInt(if (allowsRefund) 1 else 0)
        if (mov == null) dest.writeInt(0) else {
            dest.writeInt(1)
            mov.writeToParcel(dest, flags)
        }
        dest.writeParcelable(spendingLimit, flags)
        dest.writeInt(notDeliveredProducts.size)
        notDeliveredProducts.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(substitutedProducts.size)
        substitutedProducts.forEach { it.writeToParcel(dest, flags) }
        dest.writeParcelable(availability, flags)
    }

    @JsonClass(generateAdapter = true)
    data class Payment(var id: String? = null, var price: Price? = null, var type: PaymentType) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeParcelable(price, flags)
            dest.writeString(type.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Payment> = object : Parcelable.Creator<Payment> {
                override fun createFromParcel(source: Parcel): Payment = Payment(
                    source.readString(),
                    source.readParcelable<Price>(Payment::class.java.classLoader),
                    PaymentType.valueOf(source.readString()!!),
                )

                override fun newArray(size: Int): Array<Payment?> = arrayOfNulls(size)
            }
        }
    }

    // The JSON key id fills bookingId. location is required, and its Store supplies the address
    // text below.
    @JsonClass(generateAdapter = true)
    data class Pickup(
        @Json(name = "id") var bookingId: String?,
        val date: Long,
        val time: String,
        val location: Store,
        val price: Price? = null,
        val collectionDateTime: Long = 0,
        val startDateTime: Long = 0,
        val endDateTime: Long = 0
    ) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(bookingId)
            dest.writeLong(date)
            dest.writeString(time)
            dest.writeParcelable(location, flags)
            dest.writeParcelable(price, flags)
            dest.writeLong(collectionDateTime)
            dest.writeLong(startDateTime)
            dest.writeLong(endDateTime)
        }

        /**
         * Joins the store name, street address and city name with newlines into a three-line text.
         */
        val address: String
            get() = location.name + "\n" + location.streetAddress + "\n" + location.cityName

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Pickup> = object : Parcelable.Creator<Pickup> {
                // location is read with !! because Pickup requires a Store; the reads follow the
                // order of writeToParcel above.
                override fun createFromParcel(source: Parcel): Pickup = Pickup(
                    source.readString(),
                    source.readLong(),
                    source.readString()!!,
                    source.readParcelable<Store>(Pickup::class.java.classLoader)!!,
                    source.readParcelable<Price>(Pickup::class.java.classLoader),
                    source.readLong(),
                    source.readLong(),
                    source.readLong(),
                )

                override fun newArray(size: Int): Array<Pickup?> = arrayOfNulls(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class Delivery(
        val date: Long,
        val time: String,
        val address: Address,
        val price: Price? = null,
        val startDateTime: Long = 0,
        val endDateTime: Long = 0,
        val collectionDateTime: Long = 0,
        val location: Store? = null
    ) : Parcelable {
        /**
         * Builds a delivery from an address alone, with date 0, an empty time, and defaults for
         * price, the three time values and location.
         */
        constructor(address: Address) : this(0, "", address)
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(date)
            dest.writeString(time)
            dest.writeParcelable(address, flags)
            dest.writeParcelable(price, flags)
            dest.writeLong(startDateTime)
            dest.writeLong(endDateTime)
            dest.writeLong(collectionDateTime)
            dest.writeParcelable(location, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Delivery> = object : Parcelable.Creator<Delivery> {
                // Mirrors writeToParcel: time and address must be present and are read with !!,
                // while price and location may come back null.
                override fun createFromParcel(source: Parcel): Delivery = Delivery(
                    source.readLong(),
                    source.readString()!!,
                    source.readParcelable<Address>(Delivery::class.java.classLoader)!!,
                    source.readParcelable<Price>(Delivery::class.java.classLoader),
                    source.readLong(),
                    source.readLong(),
                    source.readLong(),
                    source.readParcelable<Store>(Delivery::class.java.classLoader)
                )

                override fun newArray(size: Int): Array<Delivery?> = arrayOfNulls(size)
            }
        }
    }

    // Parcels its two amounts in declaration order, and CREATOR reads them back in that same
    // order.
    @JsonClass(generateAdapter = true)
    data class Mov(
        val minimumOrderValue: Long = 0,
        val additionalAmountNeeded: Long = 0
    ) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(minimumOrderValue)
            dest.writeLong(additionalAmountNeeded)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Mov> = object : Parcelable.Creator<Mov> {
                override fun createFromParcel(source: Parcel): Mov = Mov(
                    source.readLong(),
                    source.readLong()
                )

                override fun newArray(size: Int): Array<Mov?> = arrayOfNulls(size)
            }
        }
    }

    // title is required, so createFromParcel reads it with !!, while price, voucherCode and error
    // may be null. buildCouponList keeps only the entries that have a voucherCode.
    @JsonClass(generateAdapter = true)
    data class OrderDiscount(
        var title: String,
        var price: Price? = null,
        var voucherCode: String? = null,
        var error: String? = null
    ) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeParcelable(price, flags)
            dest.writeString(voucherCode)
            dest.writeString(error)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OrderDiscount> = object : Parcelable.Creator<OrderDiscount> {
                override fun createFromParcel(source: Parcel): OrderDiscount = OrderDiscount(
                    source.readString()!!,
                    source.readParcelable<Price>(OrderDiscount::class.java.classLoader),
                    source.readString(),
                    source.readString(),
                )

                override fun newArray(size: Int): Array<OrderDiscount?> = arrayOfNulls(size)
            }
        }
    }

    // value holds the same string as the @Json name, and toString returns it; parceling uses the
    // enum name instead.
    enum class OrderType(val value: String) : Parcelable {
        @Json(name = "collection")
        PICKUP("collection"),

        @Json(name = "homeDelivery")
        DELIVERY("homeDelivery");

        companion object {
            /**
             * Matches against toString, which is value: fromValue("collection") gives PICKUP,
             * while "PICKUP" or any unlisted string gives null.
             */
            @JvmStatic fun fromValue(value: String): OrderType? =
                when (value) {
                    PICKUP.toString() -> PICKUP
                    DELIVERY.toString() -> DELIVERY
                    else -> null
                }

            @JvmField
            val CREATOR: Parcelable.Creator<OrderType> = object : Parcelable.Creator<OrderType> {
                override fun createFromParcel(source: Parcel): OrderType = OrderType.valueOf(source.readString()!!)
                override fun newArray(size: Int): Array<OrderType?> = arrayOfNulls(size)
            }
        }

        override fun toString(): String = value
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.name)
        }
    }

    // Each JSON name equals its constant name.
    enum class PaymentType : Serializable {
        @Json(name = "PIN")
        PIN,

        @Json(name = "INVOICE")
        INVOICE,

        @Json(name = "DIRECTDEBIT")
        DIRECTDEBIT,

        @Json(name = "SEPA")
        SEPA,

        @Json(name = "REFUND")
        REFUND
    }

    // valueResourceId holds a localized label resource for each status. The JSON name PICKED_UP
    // maps to COMPLETED, and UNKNOWN has no JSON name; it is the Order default when status is
    // absent.
    enum class OrderStatus(val valueResourceId: Int) : Serializable {
        @Json(name = "OPEN")
        OPEN(R.string.orders_label_orderStatusOpenOrderLabel),

        @Json(name = "PROCESSING")
        PROCESSING(R.string.orders_label_orderStatusProcessing),

        @Json(name = "READY_TO_PICKUP")
        READY_TO_PICKUP(R.string.orders_label_orderStatusReadyToPickUp),

        @Json(name = "READY_TO_DELIVER")
        READY_TO_DELIVER(R.string.orders_label_orderStatusReadyToDeliver),

        @Json(name = "PICKED_UP")
        COMPLETED(R.string.orders_label_orderStatusCompleted),

        @Json(name = "CANCELLED")
        CANCELLED(R.string.orders_label_orderStatusCancelled),

        @Json(name = "UNCOLLECTED")
        UNCOLLECTED(R.string.orders_label_uncollected),

        @Json(name = "REJECTED")
        REJECTED(R.string.orders_label_rejected),

        UNKNOWN(R.string.ecomm_order_label_orderStatusUnknown);

        override fun toString(): String = name

        companion object {
            @JvmStatic
            fun fromValue(value: Int) =
                if (value in OrderStatus.values().indices) {
                    values()[value]
                } else {
                    throw IllegalArgumentException("Could not find string id $value")
                }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Order> = object : Parcelable.Creator<Order> {
            // Passes constructor arguments by position. Kotlin evaluates them left to right, so
            // each read takes from the parcel in the order writeToParcel wrote it. For a nullable
            // list, the first readInt is the presence flag and the second, inside the range, is
            // the size.
            override fun createFromParcel(source: Parcel) = Order(
                source.readString()!!,
                OrderType.CREATOR.createFromParcel(source),
                source.readString()!!,
                source.readString(),
                source.readInt(),
                source.readLong(),
                source.readLong(),
                if (source.readInt() == 0) null else Prices.CREATOR.createFromParcel(source),
                source.readLong(),
                source.readLong(),
                OrderStatus.valueOf(source.readString()!!),
                source.readParcelable<Price>(Order::class.java.classLoader),
                when (source.readInt()) {
                    // This list and the three after it follow the flag-then-size layout written
                    // for orderDiscounts, productDiscounts, invalidDiscounts and payments.
                    0 -> null
                    else -> (0 until source.readInt()).map { OrderDiscount.CREATOR.createFromParcel(source) }
                },
                when (source.readInt()) {
                    0 -> null
                    else -> (0 until source.readInt()).map { OrderDiscount.CREATOR.createFromParcel(source) }
                },
                when (source.readInt()) {
                    0 -> null
                    else -> (0 until source.readInt()).map { OrderDiscount.CREATOR.createFromParcel(source) }
                },
                when (source.readInt()) {
                    0 -> null
                    else -> (0 until source.readInt()).map { Payment.CREATOR.createFromParcel(source) }
                },
                if (source.readInt() == 0) null else PaymentMethod.valueOf(source.readString()!!),
                source.readLong(),
                if (source.readInt() == 0) null else EarlyOrderConclusion.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else parcelableCreator<DeliveryCommunication>().createFromParcel(source),
                if (source.readInt() == 0) null else Delivery.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else Pickup.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else source.readLong(),
                if (source.readInt() == 0) null else source.readLong(),
                (0 until source.readInt()).map { parcelableCreator<OrderProduct>().createFromParcel(source) },
                when (source.readInt()) {
                    // notInStockProducts keeps its flag and size, unlike orderProducts just before
                    // it, which has only a size. parcelableCreator from kotlinx.parcelize supplies
                    // the creator for OrderProduct and OrderSubstituteProduct.
                    0 -> null
                    else -> (0 until source.readInt()).map { parcelableCreator<OrderProduct>().createFromParcel(source) }
                },
                source.readInt() != 0,
                source.readInt() != 0,
                if (source.readInt() == 0) null else Mov.CREATOR.createFromParcel(source),
                source.readParcelable<SpendingLimit>(Order::class.java.classLoader),
                (0 until source.readInt()).map { parcelableCreator<OrderProduct>().createFromParcel(source) },
                (0 until source.readInt()).map { parcelableCreator<OrderSubstituteProduct>().createFromParcel(source) },
                source.readParcelable<Availability>(Order::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<Order?> = arrayOfNulls(size)
        }
    }
}
