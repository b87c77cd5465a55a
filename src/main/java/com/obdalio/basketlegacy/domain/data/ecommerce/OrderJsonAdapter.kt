/*
 * Reads and writes an Order as a JSON object with Moshi, delegating each of its 23 properties to
 * an adapter built once from the supplied Moshi instance. fromJson walks the object key by key and
 * matches each name by its index in the options table. It keeps every value in a local and clears
 * one bit of a mask for each property it sees, then calls Order's defaults-aware constructor
 * through reflection so that absent properties take their Kotlin defaults. toJson writes all 23
 * names in the same fixed order, and the reflective constructor lookup is cached in a field shared
 * by later calls.
 */
package com.obdalio.basketlegacy.domain.data.ecommerce

import com.obdalio.basketlegacy.domain.data.ecommerce.Order.Delivery
import com.obdalio.basketlegacy.domain.data.ecommerce.Order.OrderDiscount
import com.obdalio.basketlegacy.domain.data.ecommerce.Order.OrderStatus
import com.obdalio.basketlegacy.domain.data.ecommerce.Order.OrderType
import com.obdalio.basketlegacy.domain.data.ecommerce.Order.Payment
import com.obdalio.basketlegacy.domain.data.ecommerce.Order.Pickup
import com.obdalio.basketlegacy.domain.data.products.Prices
import com.obdalio.basketlegacy.mvvm.model.data.DeliveryCommunication
import com.obdalio.services.account.ecommerce.PaymentMethod
import com.obdalio.services.product.data.Price
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class OrderJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Order>() {

    /**
     * The position of each name is the index that selectName returns, and the when branches in
     * fromJson depend on it. Name 0 is "id" and name 22 is "shipping", so reordering or inserting
     * a name shifts every branch and every mask bit after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "basketId",
            "numberOfBoxes", "created", "pickedUp", "orderCutOffDate", "type", "delivery", "pickup",
            "prices", "numberOfCrates", "numberOfPlasticBags", "status", "leftToPay",
            "orderDiscounts", "productDiscounts", "invalidDiscounts", "payments", "paymentMethod",
            "orderProducts", "excess", "earlyOrderConclusion", "shipping")

    /**
     * Both string adapters resolve String, but this one backs the non-null id, and a JSON null
     * read through it is turned into an unexpectedNull error by fromJson. All delegate adapters
     * are resolved here in the constructor, so an unsupported property type fails when this
     * adapter is built, not on the first parse.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            setOf(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            setOf(), "basketId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(),
            "numberOfBoxes")

    /**
     * This one instance serves five non-null Long properties: created, pickedUp, numberOfCrates,
     * numberOfPlasticBags and excess.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, setOf(), "created")

    /**
     * The boxed Long type is used because orderCutOffDate may be null, and the constructor lookup
     * below uses the same boxed type at that position.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, setOf(),
            "orderCutOffDate")

    private val nullableOrderTypeAdapter: JsonAdapter<OrderType?> = moshi.adapter(OrderType::class.java,
            setOf(), "type")

    private val nullableDeliveryAdapter: JsonAdapter<Delivery?> = moshi.adapter(Delivery::class.java,
            setOf(), "delivery")

    private val nullablePickupAdapter: JsonAdapter<Pickup?> = moshi.adapter(Pickup::class.java,
            setOf(), "pickup")

    private val nullablePricesAdapter: JsonAdapter<Prices?> = moshi.adapter(Prices::class.java,
            setOf(), "prices")

    /**
     * Status is non-null in Order, so an explicit JSON null for it throws, while a missing
     * "status" key leaves its mask bit set.
     */
    private val orderStatusAdapter: JsonAdapter<OrderStatus> = moshi.adapter(OrderStatus::class.java,
            setOf(), "status")

    private val nullablePriceAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java,
            setOf(), "leftToPay")

    /**
     * This adapter is shared by orderDiscounts, productDiscounts and invalidDiscounts, which all
     * hold List<OrderDiscount>?.
     */
    private val nullableListOfOrderDiscountAdapter: JsonAdapter<List<OrderDiscount>?> = moshi.adapter<List<OrderDiscount>?>(Types.newParameterizedType(List::class.java,
                    OrderDiscount::class.java), setOf(), "orderDiscounts")

    private val nullableListOfPaymentAdapter: JsonAdapter<List<Payment>?> = moshi.adapter<List<Payment>?>(Types.newParameterizedType(List::class.java,
                    Payment::class.java), setOf(), "payments")

    private val nullablePaymentMethodAdapter: JsonAdapter<PaymentMethod?> = moshi.adapter(PaymentMethod::class.java,
            setOf(), "paymentMethod")

    private val mutableListOfOrderProductAdapter: JsonAdapter<MutableList<OrderProduct>> = moshi.adapter<MutableList<OrderProduct>>(Types.newParameterizedType(MutableList::class.java,
                    OrderProduct::class.java), setOf(), "orderProducts")

    private val nullableEarlyOrderConclusionAdapter: JsonAdapter<EarlyOrderConclusion?> = moshi.adapter(EarlyOrderConclusion::class.java,
            setOf(), "earlyOrderConclusion")

    private val nullableDeliveryCommunicationAdapter: JsonAdapter<DeliveryCommunication?> = moshi.adapter(DeliveryCommunication::class.java,
            setOf(), "shipping")

    @Volatile
    private var constructorRef: Constructor<Order>? = null

    override fun toString(): String {
        // The capacity 27 is exactly the length of the result: 20 characters for
        // "GeneratedJsonAdapter", 1 for "(", 5 for "Order" and 1 for ")".
        return buildString(27) {
            append("GeneratedJsonAdapter(").append("Order").append(')')
        }
    }

    /**
     * Expects the reader to be positioned at the start of a JSON object. If the same key appears
     * twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): Order {
        reader.beginObject()
        var id: String? = null
        var basketId: String? = null
        // The primitive locals start at 0 only so they can go into the argument array. If their
        // key never appears, the matching mask bit stays set and the constructor ignores the 0 in
        // favour of Order's default.
        var numberOfBoxes: Int = 0
        var created: Long = 0L
        var pickedUp: Long = 0L
        var orderCutOffDate: Long? = null
        var type: OrderType? = null
        var delivery: Delivery? = null
        var pickup: Pickup? = null
        var prices: Prices? = null
        var numberOfCrates: Long = 0L
        var numberOfPlasticBags: Long = 0L
        var status: OrderStatus? = null
        var leftToPay: Price? = null
        var orderDiscounts: List<OrderDiscount>? = null
        var productDiscounts: List<OrderDiscount>? = null
        var invalidDiscounts: List<OrderDiscount>? = null
        var payments: List<Payment>? = null
        var paymentMethod: PaymentMethod? = null
        var orderProducts: MutableList<OrderProduct>? = null
        var excess: Long = 0L
        var earlyOrderConclusion: EarlyOrderConclusion? = null
        var shipping: DeliveryCommunication? = null
        // All 32 bits start set, meaning every parameter uses its default; each branch clears the
        // bit at its own option index once that key has been read.
        var mask0 = -1
        while (reader.hasNext()) {
            // selectName returns the option index, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, including nested
                    // objects or arrays, so new server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // id clears no mask bit. Its presence is checked only when the arguments are
                // assembled, where a missing id throws missingProperty.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    basketId = nullableStringAdapter.fromJson(reader)
                    // Example: -1 is 0xffffffff, and ANDing it with 0xfffffffd clears bit 1, so
                    // the constructor takes basketId from the argument even when it is null.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // For the non-null properties an explicit JSON null throws immediately,
                    // whereas an absent key leaves the default in force, so these two cases behave
                    // differently.
                    numberOfBoxes = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("numberOfBoxes", "numberOfBoxes", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    created = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("created", "created", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    pickedUp = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pickedUp", "pickedUp", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    orderCutOffDate = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    type = nullableOrderTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    delivery = nullableDeliveryAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    pickup = nullablePickupAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    prices = nullablePricesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    numberOfCrates = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("numberOfCrates", "numberOfCrates", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    numberOfPlasticBags = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("numberOfPlasticBags", "numberOfPlasticBags",
                                reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    // If "status" is the only other key present, mask0 becomes 0xffffefff, so
                    // every remaining parameter except status takes its default.
                    status = orderStatusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    leftToPay = nullablePriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    orderDiscounts = nullableListOfOrderDiscountAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    // productDiscounts and invalidDiscounts below reuse the same adapter as
                    // orderDiscounts, each clearing its own bit (15 and 16).
                    productDiscounts = nullableListOfOrderDiscountAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    invalidDiscounts = nullableListOfOrderDiscountAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    payments = nullableListOfPaymentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    paymentMethod = nullablePaymentMethodAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    // orderProducts must not be null when present; when absent, the constructor
                    // default supplies the list.
                    orderProducts = mutableListOfOrderProductAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("orderProducts", "orderProducts", reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    excess = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("excess", "excess", reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    earlyOrderConclusion = nullableEarlyOrderConclusionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    shipping = nullableDeliveryCommunicationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                else -> {
                }
            }
        }
        // Consumes the closing brace before construction. The cached constructor lookup that
        // follows must list parameter types exactly in Order's declared order, followed by the Int
        // mask and the marker type, or the lookup throws NoSuchMethodException.
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor, then copy into a VarArg-compatible array.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<Order> = this.constructorRef
            ?: Order::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, Long::class.javaObjectType, OrderType::class.java,
                    Delivery::class.java, Pickup::class.java, Prices::class.java, Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, OrderStatus::class.java, Price::class.java,
                    List::class.java, List::class.java, List::class.java, List::class.java,
                    PaymentMethod::class.java, MutableList::class.java, Long::class.javaPrimitiveType,
                    EarlyOrderConclusion::class.java, DeliveryCommunication::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

        // The 25 slots are the 23 property values at their option indices, then the mask, then the
        // marker.
        val arguments: Array<Any?> = arrayOfNulls<Any?>(25).apply {
            // Only id is checked for absence here; a missing key throws missingProperty, with the
            // reader's path included in the message.
            this[0] = id ?: throw Util.missingProperty("id", "id", reader)
            this[1] = basketId
            this[2] = numberOfBoxes
            this[3] = created
            this[4] = pickedUp
            this[5] = orderCutOffDate
            this[6] = type
            this[7] = delivery
            this[8] = pickup
            this[9] = prices
            this[10] = numberOfCrates
            this[11] = numberOfPlasticBags
            this[12] = status
            this[13] = leftToPay
            this[14] = orderDiscounts
            this[15] = productDiscounts
            this[16] = invalidDiscounts
            this[17] = payments
            this[18] = paymentMethod
            this[19] = orderProducts
            this[20] = excess
            this[21] = earlyOrderConclusion
            this[22] = shipping
            // The mask tells the constructor which of slots 0 to 22 to replace with Order's
            // defaults.
            this[23] = mask0
            // The marker slot is always passed as null; its type only serves to select the
            // defaults-aware constructor during lookup.
            this[24] = null
        }
        // Any exception thrown by Order's constructor, such as one from an init check, reaches the
        // caller wrapped in InvocationTargetException by reflection.
        return localConstructor.newInstance(*arguments)
    }

    override fun toJson(writer: JsonWriter, value: Order?) {
        // A null Order cannot be written; callers that need null output must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the names in the same order as the options table, with each value going through
        // the same delegate adapter that fromJson uses, so output that is read back lands on the
        // same properties.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("basketId")
        nullableStringAdapter.toJson(writer, value.basketId)
        writer.name("numberOfBoxes")
        intAdapter.toJson(writer, value.numberOfBoxes)
        writer.name("created")
        longAdapter.toJson(writer, value.created)
        writer.name("pickedUp")
        longAdapter.toJson(writer, value.pickedUp)
        writer.name("orderCutOffDate")
        nullableLongAdapter.toJson(writer, value.orderCutOffDate)
        writer.name("type")
        nullableOrderTypeAdapter.toJson(writer, value.type)
        writer.name("delivery")
        nullableDeliveryAdapter.toJson(writer, value.delivery)
        writer.name("pickup")
        nullablePickupAdapter.toJson(writer, value.pickup)
        writer.name("prices")
        nullablePricesAdapter.toJson(writer, value.prices)
        writer.name("numberOfCrates")
        longAdapter.toJson(writer, value.numberOfCrates)
        writer.name("numberOfPlasticBags")
        longAdapter.toJson(writer, value.numberOfPlasticBags)
        writer.name("status")
        orderStatusAdapter.toJson(writer, value.status)
        writer.name("leftToPay")
        nullablePriceAdapter.toJson(writer, value.leftToPay)
        writer.name("orderDiscounts")
        nullableListOfOrderDiscountAdapter.toJson(writer, value.orderDiscounts)
        writer.name("productDiscounts")
        nullableListOfOrderDiscountAdapter.toJson(writer, value.productDiscounts)
        writer.name("invalidDiscounts")
        nullableListOfOrderDiscountAdapter.toJson(writer, value.invalidDiscounts)
        writer.name("payments")
        nullableListOfPaymentAdapter.toJson(writer, value.payments)
        writer.name("paymentMethod")
        nullablePaymentMethodAdapter.toJson(writer, value.paymentMethod)
        writer.name("orderProducts")
        // orderProducts goes through the non-null list adapter, matching the non-null check
        // applied to it when reading.
        mutableListOfOrderProductAdapter.toJson(writer, value.orderProducts)
        writer.name("excess")
        longAdapter.toJson(writer, value.excess)
        writer.name("earlyOrderConclusion")
        nullableEarlyOrderConclusionAdapter.toJson(writer, value.earlyOrderConclusion)
        writer.name("shipping")
        nullableDeliveryCommunicationAdapter.toJson(writer, value.shipping)
        // Closes the object opened by beginObject; the writer must be left positioned after the
        // whole Order.
        writer.endObject()
    }
}
