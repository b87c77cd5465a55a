/*
 * Models an e-commerce order, with its nested delivery, pickup, discount and payment types, as
 * read from JSON through Moshi-generated adapters and passed between Android components as a
 * Parcelable. Status helpers and the timeSlot, address and store getters derive display values
 * from the status field and from whichever of delivery or pickup is set. subtractOrder compares
 * this order with an earlier one and builds a new order whose product list holds matched
 * differences, unmatched current products and negated earlier products, using up the product lists
 * of both inputs as it goes. Each Parcelable here writes its fields in a fixed sequence that its
 * CREATOR must read back in exactly the same sequence, with an int flag of 1 or 0 before each
 * nullable field of Order.
 */
package com.obdalio.basketlegacy.domain.data.ecommerce

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.basketlegacy.R
import com.obdalio.basketlegacy.domain.data.products.Prices
import com.obdalio.basketlegacy.mvvm.model.data.DeliveryCommunication
import com.obdalio.services.account.ecommerce.PaymentMethod
import com.obdalio.services.store.Store
import com.obdalio.services.account.user.Address
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.obdalio.services.product.data.Price
import com.obdalio.services.product.data.UnitPrice
import com.obdalio.services.product.data.copy
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date
import kotlin.jvm.JvmStatic
import kotlinx.parcelize.parcelableCreator

/**
 * Moshi's generated adapter fills any field missing from the JSON with the constructor default, so
 * an order without a status arrives as UNKNOWN and one without products gets an empty mutable
 * list.
 */
@JsonClass(generateAdapter = true)
data class Order(
    val id: String,
    val basketId: String? = null,
    val numberOfBoxes: Int = 0,
    val created: Long = 0,
    val pickedUp: Long = 0,
    val orderCutOffDate: Long? = 0,
    val type: OrderType? = null,
    var delivery: Delivery? = null,
    val pickup: Pickup? = null,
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
    val orderProducts: MutableList<OrderProduct> = mutableListOf(),
    val excess: Long = 0,
    val earlyOrderConclusion: EarlyOrderConclusion? = null,
    val shipping: DeliveryCommunication? = null
) : Parcelable, Cloneable {

    /**
     * Null whenever the order has no delivery.
     */
    val address: Address?
        get() = delivery?.address

    /**
     * Comes from the pickup's store location, so it is null when there is no pickup.
     */
    val store: Store?
        get() = pickup?.location

    val timeSlot: TimeSlot
        get() {
            // Delivery wins over pickup when both are set; with neither, TimeSlot.DEFAULT is
            // returned unchanged.
            var timeSlot = TimeSlot.DEFAULT
            if (delivery != null) {
                // delivery is a var, so it cannot be smart-cast and is read with safe calls; a
                // missing time falls back to 0L, which becomes the start of the epoch.
                timeSlot = timeSlot.copy(
                    startDateTime = Date(delivery?.startDateTime ?: 0L),
                    endDateTime = Date(delivery?.endDateTime ?: 0L)
                )
            } else if (pickup != null) {
                // pickup is a val, so it smart-casts here and its times are used directly.
                timeSlot = timeSlot.copy(
                    startDateTime = Date(pickup.startDateTime),
                    endDateTime = Date(pickup.endDateTime)
                )
            }
            return timeSlot
        }

    /**
     * Exactly these four statuses count as ongoing; COMPLETED, CANCELLED and UNKNOWN do not.
     */
    fun isOngoing(): Boolean =
        status == OrderStatus.OPEN
                || status == OrderStatus.PROCESSING
                || status == OrderStatus.READY_TO_PICKUP
                || status == OrderStatus.READY_TO_DELIVER

    /**
     * A null cut-off date reads as 0, the same value the constructor uses by default.
     */
    fun getNotNullOrderCutOffDate(): Long = orderCutOffDate ?: 0L

    fun isReadyToPickUp(): Boolean = status == OrderStatus.READY_TO_PICKUP

    fun isReadyToDeliver(): Boolean = status == OrderStatus.READY_TO_DELIVER

    fun isCompleted(): Boolean = status == OrderStatus.COMPLETED

    fun isCancelled(): Boolean = status == OrderStatus.CANCELLED

    fun isOpen(): Boolean = status == OrderStatus.OPEN

    /**
     * Collects the discounts that carry a voucher code, order-level ones first and then
     * product-level ones, skipping a null list; a blank but non-null code still counts. The result
     * is a new list, so adding to it leaves the order's lists untouched.
     */
    fun buildCouponList(): MutableList<OrderDiscount> {
        val couponList = mutableListOf<OrderDiscount>()
        orderDiscounts?.forEach {
            if (it.voucherCode != null) {
                couponList.add(it)
            }
        }
        productDiscounts?.forEach {
            if (it.voucherCode != null) {
                couponList.add(it)
            }
        }
        return couponList
    }

    /**
     * The JSON name and toString value of each constant is its backend code, while parcels carry
     * the constant name; for example PICKUP travels as collection in JSON but as PICKUP in a
     * parcel.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    enum class OrderType : Parcelable {
        @Json(name = "collection") PICKUP("collection"),
        @Json(name = "homeDelivery") DELIVERY("homeDelivery");

        private var value: String? = null

        private constructor(value: String) {
            this.value = value
        }

        /**
         * Falls back to the constant name only if value was never set.
         */
        override fun toString(): String = value ?: name

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object {
            @JvmStatic
            fun fromValue(value: String): OrderType? = when (value) {
                PICKUP.toString() -> PICKUP
                DELIVERY.toString() -> DELIVERY
                else -> null
            }

            @JvmField
            val CREATOR: Parcelable.Creator<OrderType> =
                object : Parcelable.Creator<OrderType> {
                    override fun createFromParcel(source: Parcel): OrderType {
                        // Reads the constant name written by writeToParcel; a name that is not
                        // PICKUP or DELIVERY makes valueOf throw.
                        return OrderType.valueOf(source.readString()!!)
                    }

                    override fun newArray(size: Int): Array<OrderType?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Each status carries the string resource used to label it.
     */
    enum class OrderStatus(val valueResourceId: Int) : Serializable {
        @Json(name = "OPEN") OPEN(R.string.orders_label_orderStatusOpenOrderLabel),
        @Json(name = "PROCESSING") PROCESSING(R.string.orders_label_orderStatusProcessing),
        @Json(name = "READY_TO_PICKUP") READY_TO_PICKUP(R.string.orders_label_orderStatusReadyToPickUp),
        @Json(name = "READY_TO_DELIVER") READY_TO_DELIVER(R.string.orders_label_orderStatusReadyToDeliver),
        /**
         * The backend value PICKED_UP maps to COMPLETED, the one constant whose JSON name differs
         * from its own name.
         */
        @Json(name = "PICKED_UP") COMPLETED(R.string.orders_label_orderStatusCompleted),
        @Json(name = "CANCELLED") CANCELLED(R.string.orders_label_orderStatusCancelled),
        UNKNOWN(R.string.ecomm_order_label_orderStatusUnknown);

        override fun toString(): String = name

        companion object {
            @JvmStatic
            fun fromValue(value: Int): OrderStatus {
                val index = value
                // The argument is treated as an ordinal, not a resource id: 0 gives OPEN, 6 gives
                // UNKNOWN, and 7 or any negative value fails require with an
                // IllegalArgumentException.
                require(!(index < 0 || OrderStatus.values().size <= index)) { "Could not find string id $value" }
                return values()[index]
            }
        }
    }

    /**
     * The address is the only delivery value with no default besides date and time.
     */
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
         * Builds a delivery known only by its address, with date 0 and an empty time string.
         */
        constructor(address: Address) : this(0, "", address)

        override fun describeContents(): Int = 0

        /**
         * The write order here must match the argument order in CREATOR below; the reader asserts
         * time and address non-null, which holds since both properties are non-null.
         */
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
                // Kotlin evaluates arguments left to right, so these reads run in the same
                // sequence as writeToParcel.
                override fun createFromParcel(source: Parcel): Delivery = Delivery(
                    source.readLong(),
                    source.readString()!!,
                    source.readParcelable<Address>(Delivery::class.java.classLoader)!!,
                    source.readParcelable(Delivery::class.java.classLoader),
                    source.readLong(),
                    source.readLong(),
                    source.readLong(),
                    source.readParcelable(Delivery::class.java.classLoader)
                )

                override fun newArray(size: Int): Array<Delivery?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * The JSON id field lands in bookingId, the only mutable property of a pickup.
     */
    @JsonClass(generateAdapter = true)
    @Suppress("MemberVisibilityCanBePrivate")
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

        /**
         * Joins the store name, street and city into three lines for display.
         */
        val address: String
            get() = "${location.name}\n${location.streetAddress}\n${location.cityName}"

        /**
         * Naming the companion CREATOR makes Pickup.CREATOR resolve to the static creator field
         * that Parcelable lookup needs.
         */
        companion object CREATOR : Parcelable.Creator<Pickup> {
            /**
             * Reads in the order writeToParcel writes: booking id, date, time, store, price, then
             * collection, start and end times.
             */
            override fun createFromParcel(parcel: Parcel): Pickup = Pickup(
                parcel.readString(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readParcelable<Store>(Pickup::class.java.classLoader)!!,
                parcel.readParcelable(Pickup::class.java.classLoader),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong()
            )

            override fun newArray(size: Int): Array<Pickup?> = arrayOfNulls(size)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(bookingId)
            parcel.writeLong(date)
            parcel.writeString(time)
            parcel.writeParcelable(location, flags)
            parcel.writeParcelable(price, flags)
            parcel.writeLong(collectionDateTime)
            parcel.writeLong(startDateTime)
            parcel.writeLong(endDateTime)
        }

        override fun describeContents(): Int = 0
    }

    /**
     * A pickup point as the order JSON describes it: name and address lines plus coordinates.
     */
    @JsonClass(generateAdapter = true)
    data class Location(
        val name: String,
        val streetAddress: String,
        val cityName: String,
        val zipCode: String,
        val longitude: Double,
        val latitude: Double
    )

    /**
     * A discount line; buildCouponList treats it as a coupon only when voucherCode is set.
     */
    @JsonClass(generateAdapter = true)
    data class OrderDiscount(
        var title: String,
        var price: Price? = null,
        var voucherCode: String? = null,
        var error: String? = null
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<OrderDiscount> {
            /**
             * title is asserted non-null, matching its non-null type; the other three values may
             * come back null.
             */
            override fun createFromParcel(parcel: Parcel): OrderDiscount = OrderDiscount(
                parcel.readString()!!,
                parcel.readParcelable(OrderDiscount::class.java.classLoader),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<OrderDiscount?> = arrayOfNulls(size)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeParcelable(price, flags)
            parcel.writeString(voucherCode)
            parcel.writeString(error)
        }

        override fun describeContents(): Int = 0
    }

    /**
     * The JSON names equal the constant names, and Payment's parcel code uses the same names.
     */
    @Suppress("EnumEntryName")
    enum class PaymentType : Serializable {
        @Json(name = "PIN") PIN,
        @Json(name = "INVOICE") INVOICE,
        @Json(name = "DIRECTDEBIT") DIRECTDEBIT,
        @Json(name = "SEPA") SEPA,
        @Json(name = "REFUND") REFUND
    }

    @JsonClass(generateAdapter = true)
    data class Payment(
        var id: String? = null,
        var price: Price? = null,
        var type: PaymentType
    ) : Parcelable {

        companion object CREATOR : Parcelable.Creator<Payment> {
            /**
             * The payment type is rebuilt from its constant name; any name outside the five
             * constants throws.
             */
            override fun createFromParcel(parcel: Parcel): Payment = Payment(
                parcel.readString(),
                parcel.readParcelable(Payment::class.java.classLoader),
                PaymentType.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int): Array<Payment?> = arrayOfNulls(size)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeParcelable(price, flags)
            parcel.writeString(type.name)
        }

        override fun describeContents(): Int = 0
    }

    /**
     * Returns a single untitled EUR discount whose amount is this order's product discount total
     * minus previousOrder's; a null list or a null price adds 0. For example, amounts 300 and 200
     * against an earlier 400 give 100.
     */
    private fun subtractProductDiscounts(previousOrder: Order): List<OrderDiscount> {
        var modifiedProductDiscountProductTotal = 0L
        var originalPrductDiscountProductTotal = 0L

        productDiscounts?.forEach {
            modifiedProductDiscountProductTotal += it.price?.amount ?: 0L
        }

        previousOrder.productDiscounts?.forEach {
            originalPrductDiscountProductTotal += it.price?.amount ?: 0L
        }

        return listOf(
            OrderDiscount(
                "",
                Price("EUR", modifiedProductDiscountProductTotal - originalPrductDiscountProductTotal)
            )
        )
    }

    /**
     * Copies only id, prices and the two discount lists, sharing those instances, and puts each
     * product's clone() into a new list; every other field takes its constructor default, so
     * status is UNKNOWN and delivery and pickup are null.
     */
    public override fun clone(): Order {
        return Order(
            id = id,
            prices = prices,
            orderDiscounts = orderDiscounts,
            productDiscounts = productDiscounts,
            orderProducts = orderProducts.map { it.clone() }.toMutableList()
        )
    }

    /**
     * Builds an order with the differences to [previousOrder]. Products found in both orders
     * are removed from the product lists of both orders.
     */
    fun subtractOrder(previousOrder: Order): Order {
        // The result keeps this order's id, delivery and order discounts; prices become the
        // difference only when both orders have prices, otherwise null.
        val modifiedOrder = Order(
            id,
            delivery = delivery,
            prices = if (prices != null && previousOrder.prices != null) prices.subtract(previousOrder.prices) else null,
            orderDiscounts = orderDiscounts,
            productDiscounts = subtractProductDiscounts(previousOrder)
        )


        // Matched pairs are removed through their own iterators, which lets both product lists be
        // edited while they are walked.
        try {
            val thisIterator = this.orderProducts.iterator()
            while (thisIterator.hasNext()) {
                val thisItem = thisIterator.next()
                // A fresh iterator over the earlier products is made for each current product, and
                // break stops at the first with the same product id, so one current item consumes
                // at most one earlier item.
                val oldDeliveryIterator = previousOrder.orderProducts.iterator()
                while (oldDeliveryIterator.hasNext()) {
                    val oldDeliveryItem = oldDeliveryIterator.next()
                    if (oldDeliveryItem.product.id == thisItem.product.id) {
                        // The differences from OrderProduct.subtract come first in the result,
                        // before unmatched current products and then the earlier ones.
                        modifiedOrder.orderProducts.addAll(thisItem.subtract(oldDeliveryItem))
                        oldDeliveryIterator.remove()
                        thisIterator.remove()
                        break
                    }
                }
            }

            // Products still in this list had no match; each gets a per-unit price, which is the
            // product price divided by the number of steps in its quantity. For example, price
            // 600, quantity 3000 and step 1000 give 3 steps and a unit price of 200; a quantity
            // below one step divides to 0 and is raised to 1.
            this.orderProducts.forEach { orderProduct ->

                val unitPrice = UnitPrice(
                    orderProduct.product.prices?.unitPrice?.unit ?: "piece",
                    Price(
                        "EUR",
                        (orderProduct.product.prices?.price?.amount ?: 0L) /
                                (orderProduct.quantity.amount / orderProduct.calculateAmountStep()).coerceAtLeast(1)
                    )
                )

                // The same OrderProduct object is changed in place and added, so after the call it
                // sits in both this order and the result.
                orderProduct.product = orderProduct.product.copy(
                    prices = orderProduct.product.prices?.copy(
                        unitPrice = unitPrice
                    )
                )
                modifiedOrder.orderProducts.add(orderProduct)
            }

            // Products still in previousOrder had no match; their quantity is negated in place
            // before the unit price is worked out.
            previousOrder.orderProducts.forEach { orderProduct ->
                orderProduct.quantity = orderProduct.quantity.copy(amount = -orderProduct.quantity.amount)
                // Steps are taken on the negated quantity, capped at -1 and negated back, so the
                // unit price stays positive: quantity 2000 with step 1000 becomes -2000, then -2
                // steps, then 2, and price 600 gives 300.
                val unitPrice = UnitPrice(
                    orderProduct.product.prices?.unitPrice?.unit ?: "piece",
                    Price("EUR", (orderProduct.product.prices?.price?.amount ?: 0L) / -(orderProduct.quantity.amount / orderProduct.calculateAmountStep()).coerceAtMost(-1))
                )

                orderProduct.product = orderProduct.product.copy(
                    prices = orderProduct.product.prices?.copy(
                        unitPrice = unitPrice
                    )
                )
                modifiedOrder.orderProducts.add(orderProduct)
            }


        } catch (exception: Exception) {
            // Any exception is printed, and whatever modifiedOrder holds at that point is still
            // returned.
            exception.printStackTrace()
        }

        return modifiedOrder
    }

    override fun describeContents(): Int = 0

    /**
     * Each nullable value is preceded by a flag int, 1 when present and 0 when null, and each
     * nullable list writes the flag, then its size, then its items. createFromParcel reads the
     * same sequence, so a new field must go into both methods at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(basketId)
        parcel.writeInt(numberOfBoxes)
        parcel.writeLong(created)
        parcel.writeLong(pickedUp)
        if (orderCutOffDate != null) {
            parcel.writeInt(1)
            parcel.writeLong(orderCutOffDate)
        } else {
            parcel.writeInt(0)
        }
        if (type != null) {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        } else {
            parcel.writeInt(0)
        }
        if (delivery != null) {
            parcel.writeInt(1)
            // delivery is a var, so a safe call is needed even after the null check.
            delivery?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (pickup != null) {
            parcel.writeInt(1)
            pickup.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (prices != null) {
            parcel.writeInt(1)
            prices.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeLong(numberOfCrates)
        parcel.writeLong(numberOfPlasticBags)
        // Written by constant name and rebuilt with valueOf.
        parcel.writeString(status.name)
        // writeParcelable records the value's class or its absence itself, so leftToPay needs no
        // flag.
        parcel.writeParcelable(leftToPay, flags)
        if (orderDiscounts != null) {
            parcel.writeInt(1)
            parcel.writeInt(orderDiscounts.size)
            orderDiscounts.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (productDiscounts != null) {
            parcel.writeInt(1)
            parcel.writeInt(productDiscounts.size)
            productDiscounts.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (invalidDiscounts != null) {
            parcel.writeInt(1)
            parcel.writeInt(invalidDiscounts.size)
            invalidDiscounts.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (payments != null) {
            parcel.writeInt(1)
            parcel.writeInt(payments.size)
            payments.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (paymentMethod != null) {
            parcel.writeInt(1)
            // Written by name and read back with PaymentMethod.valueOf.
            parcel.writeString(paymentMethod.name)
        } else {
            parcel.writeInt(0)
        }
        // The product list is never null, so only its size comes before the items.
        parcel.writeInt(orderProducts.size)
        orderProducts.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeLong(excess)
        if (earlyOrderConclusion != null) {
            parcel.writeInt(1)
            earlyOrderConclusion.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (shipping != null) {
            parcel.writeInt(1)
            // Read back through the Parcelize creator of DeliveryCommunication.
            shipping.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Order> = object : Parcelable.Creator<Order> {
            // Arguments are positional and evaluated left to right, so each flag read by readInt
            // is consumed just before the value it guards, mirroring writeToParcel step by step.
            override fun createFromParcel(parcel: Parcel): Order = Order(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else OrderType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else Delivery.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Pickup.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Prices.CREATOR.createFromParcel(parcel),
                parcel.readLong(),
                parcel.readLong(),
                OrderStatus.valueOf(parcel.readString()!!),
                parcel.readParcelable(Order::class.java.classLoader),
                if (parcel.readInt() == 0) null else mutableListOf<OrderDiscount>().apply {
                    repeat(parcel.readInt()) {
                        add(OrderDiscount.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else mutableListOf<OrderDiscount>().apply {
                    repeat(parcel.readInt()) {
                        add(OrderDiscount.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else mutableListOf<OrderDiscount>().apply {
                    repeat(parcel.readInt()) {
                        add(OrderDiscount.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else mutableListOf<Payment>().apply {
                    repeat(parcel.readInt()) {
                        add(Payment.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else PaymentMethod.valueOf(parcel.readString()!!),
                mutableListOf<OrderProduct>().apply {
                    repeat(parcel.readInt()) {
                        add(OrderProduct.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readLong(),
                if (parcel.readInt() == 0) null else EarlyOrderConclusion.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<DeliveryCommunication>().createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<Order>(size)
        }
    }
}
