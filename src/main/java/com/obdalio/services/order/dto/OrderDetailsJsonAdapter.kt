/*
 * Converts OrderDetails to and from JSON objects with Moshi, mapping 25 JSON names to constructor
 * arguments. fromJson matches names against a prepared option table and hands each value to a
 * per-type adapter that is built once in the constructor. While reading, it records in a bit mask
 * which defaulted properties were present, then builds the object through a reflectively found
 * constructor that takes that mask. toJson walks the same properties in the same order and writes
 * every name, using the same adapters. The option order, the when branch numbers, the mask bit
 * positions and the constructor parameter order must all stay aligned.
 */
package com.obdalio.services.order.dto

import com.obdalio.basketlegacy.domain.data.ecommerce.EarlyOrderConclusion
import com.obdalio.basketlegacy.domain.data.ecommerce.Order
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

/**
 * The Moshi instance is only a constructor parameter, used here to look up the child adapters; no
 * field keeps it afterwards.
 */
class OrderDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<OrderDetails>() {

    /**
     * Holds the defaults-aware constructor after the first fromJson. The volatile write lets other
     * threads see it. Two threads racing on the first call may each do the reflective lookup, and
     * the last assignment is kept.
     */
    @Volatile
    private var constructorRef: Constructor<OrderDetails>? = null

    /**
     * A name's position in this list is the value selectName returns, so index 3 ("basketId")
     * selects branch 3 and clears mask bit 3. Inserting or reordering a name shifts every later
     * branch and bit. The JSON key "storeID" differs in case from the storeId property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "type",
        "storeID",
        "basketId",
        "numberOfBoxes",
        "created",
        "pickedUp",
        "prices",
        "numberOfCrates",
        "numberOfPlasticBags",
        "status",
        "leftToPay",
        "orderDiscounts",
        "productDiscounts",
        "invalidDiscounts",
        "payments",
        "paymentMethod",
        "excess",
        "earlyOrderConclusion",
        "shipping",
        "delivery",
        "pickup",
        "orderCutOffDate",
        "orderProducts",
        "notInStockProducts"
    )

    /**
     * Shared by id and storeId; the trailing string names the property in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val typeAdapter: JsonAdapter<OrderDetails.Type> =
        moshi.adapter(OrderDetails.Type::class.java, emptySet(), "type")

    /**
     * Same String type as stringAdapter but typed nullable, so basketId can hold a JSON null
     * without the checks applied to id and storeId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "basketId")

    /**
     * Int::class.java is the primitive int class; a null read through it is turned into an
     * unexpectedNull error in fromJson rather than stored.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "numberOfBoxes")

    /**
     * Shared by created, pickedUp, numberOfCrates, numberOfPlasticBags and excess, all read and
     * written as non-null longs.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "created")

    private val nullablePricesAdapter: JsonAdapter<Prices?> =
        moshi.adapter(Prices::class.java, emptySet(), "prices")

    private val orderStatusAdapter: JsonAdapter<Order.OrderStatus> =
        moshi.adapter(Order.OrderStatus::class.java, emptySet(), "status")

    private val nullablePriceAdapter: JsonAdapter<Price?> =
        moshi.adapter(Price::class.java, emptySet(), "leftToPay")

    /**
     * One adapter for List<Order.OrderDiscount> serves orderDiscounts, productDiscounts and
     * invalidDiscounts; Types.newParameterizedType keeps the element type that List::class.java
     * alone would not carry.
     */
    private val nullableListOfOrderDiscountAdapter: JsonAdapter<List<Order.OrderDiscount>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Order.OrderDiscount::class.java
            ),
            emptySet(),
            "orderDiscounts"
        )

    private val nullableListOfPaymentAdapter: JsonAdapter<List<Order.Payment>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Order.Payment::class.java
            ),
            emptySet(),
            "payments"
        )

    private val nullablePaymentMethodAdapter: JsonAdapter<PaymentMethod?> =
        moshi.adapter(PaymentMethod::class.java, emptySet(), "paymentMethod")

    private val nullableEarlyOrderConclusionAdapter: JsonAdapter<EarlyOrderConclusion?> =
        moshi.adapter(EarlyOrderConclusion::class.java, emptySet(), "earlyOrderConclusion")

    private val nullableDeliveryCommunicationAdapter: JsonAdapter<DeliveryCommunication?> =
        moshi.adapter(DeliveryCommunication::class.java, emptySet(), "shipping")

    private val nullableDeliveryAdapter: JsonAdapter<Order.Delivery?> =
        moshi.adapter(Order.Delivery::class.java, emptySet(), "delivery")

    private val nullablePickupAdapter: JsonAdapter<Order.Pickup?> =
        moshi.adapter(Order.Pickup::class.java, emptySet(), "pickup")

    /**
     * javaObjectType asks for the boxed Long, so orderCutOffDate can be null, unlike the primitive
     * longAdapter.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "orderCutOffDate")

    /**
     * Serves both orderProducts and notInStockProducts.
     */
    private val nullableListOfOrderProductAdapter: JsonAdapter<List<OrderProduct>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                OrderProduct::class.java
            ),
            emptySet(),
            "orderProducts"
        )

    /**
     * Capacity 34 is exactly the length of "GeneratedJsonAdapter(OrderDetails)": 20 + 1 + 12 + 1.
     */
    override fun toString(): String {
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("OrderDetails").append(')')
        }
    }

    /**
     * Reads one JSON object into locals and then hands them, with the presence mask, to the
     * constructor. Explicit nulls for non-null properties are rejected as they arrive, and missing
     * required ones only after the object ends. If a key repeats, the later value overwrites the
     * earlier one.
     */
    override fun fromJson(reader: JsonReader): OrderDetails {
        var id: String? = null
        var type: OrderDetails.Type? = null
        var storeId: String? = null
        var basketId: String? = null
        // The zero starting values for non-null primitives are placeholders. If the key never
        // appears, its mask bit stays set and the constructor's own default replaces the
        // placeholder.
        var numberOfBoxes = 0
        var created = 0L
        var pickedUp = 0L
        var prices: Prices? = null
        var numberOfCrates = 0L
        var numberOfPlasticBags = 0L
        var status: Order.OrderStatus? = null
        var leftToPay: Price? = null
        var orderDiscounts: List<Order.OrderDiscount>? = null
        var productDiscounts: List<Order.OrderDiscount>? = null
        var invalidDiscounts: List<Order.OrderDiscount>? = null
        var payments: List<Order.Payment>? = null
        var paymentMethod: PaymentMethod? = null
        var excess = 0L
        var earlyOrderConclusion: EarlyOrderConclusion? = null
        var shipping: DeliveryCommunication? = null
        var delivery: Order.Delivery? = null
        var pickup: Order.Pickup? = null
        var orderCutOffDate: Long? = null
        var orderProducts: List<OrderProduct>? = null
        var notInStockProducts: List<OrderProduct>? = null
        // A cleared bit marks a defaulted property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // The returned index picks the branch; any index without a branch here would be read
            // past silently, so new options need a branch.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names give -1. Both the name and the whole value are skipped so the
                    // reader stays positioned at the next name, and such fields are lost on a
                    // round trip.
                    reader.skipName()
                    reader.skipValue()
                }
                // id, type and storeId clear no mask bit: they are required, and their absence is
                // checked again when the constructor arguments are built.
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A JSON null is rejected at once, with the property name and the JSON name
                    // both given to the error.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    type = typeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }

                2 -> {
                    storeId = stringAdapter.fromJson(reader)
                    if (storeId == null) {
                        // "storeId" is the Kotlin property and "storeID" the JSON key, so the
                        // error names both.
                        throw Util.unexpectedNull("storeId", "storeID", reader)
                    }
                }
                3 -> {
                    basketId = nullableStringAdapter.fromJson(reader)
                    // 0xfffffff7 is the inverse of 1 shl 3, so it clears only bit 3 for option 3.
                    // A JSON null still counts as present, so an explicit null overrides the
                    // constructor's default with null.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // The Elvis throw keeps a JSON null from replacing the placeholder. Bit 4 is
                    // cleared only after a successful read.
                    numberOfBoxes = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "numberOfBoxes",
                            "numberOfBoxes",
                            reader
                        )
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    created = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("created", "created", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    pickedUp = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pickedUp", "pickedUp", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    prices = nullablePricesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    numberOfCrates = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("numberOfCrates", "numberOfCrates", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    numberOfPlasticBags = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "numberOfPlasticBags",
                            "numberOfPlasticBags",
                            reader
                        )
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    // status must be non-null when present, yet it also has a mask bit. If the key
                    // is absent, null is passed as a placeholder and bit 10 stays set, so the
                    // constructor supplies the value.
                    status = orderStatusAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    leftToPay = nullablePriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    orderDiscounts = nullableListOfOrderDiscountAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    // Reads through the same adapter as orderDiscounts; only the target local and
                    // the mask bit (13 here, 14 for invalidDiscounts) differ.
                    productDiscounts = nullableListOfOrderDiscountAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    invalidDiscounts = nullableListOfOrderDiscountAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    payments = nullableListOfPaymentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    paymentMethod = nullablePaymentMethodAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    // A JSON null throws; absence leaves the 0L placeholder with bit 17 still set.
                    excess = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("excess", "excess", reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    earlyOrderConclusion = nullableEarlyOrderConclusionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    shipping = nullableDeliveryCommunicationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    delivery = nullableDeliveryAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    pickup = nullablePickupAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    // Nullable through the boxed adapter, so a JSON null is stored and clears bit
                    // 22 like any present value.
                    orderCutOffDate = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    orderProducts = nullableListOfOrderProductAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    // The last option, index 24, clears bit 24; bits 25 to 31 are never cleared
                    // and correspond to no property.
                    notInStockProducts = nullableListOfOrderProductAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
            }
        }
        // Example: with only basketId and numberOfBoxes present, mask0 ends as -1 and ~8 and ~16 =
        // 0xffffffe7. Bits 3 and 4 are clear, so those two values are used, and every other set
        // bit asks for a default.
        reader.endObject()
        // Looks up the constructor that takes all 25 properties in declaration order, then an Int
        // mask, then the Util.DEFAULT_CONSTRUCTOR_MARKER class. Non-null Int and Long use
        // primitive classes and the nullable orderCutOffDate uses the boxed Long. The types must
        // match OrderDetails' parameters exactly, or the lookup throws. One Int is enough because
        // 25 flags fit in 32 bits.
        @Suppress("UNCHECKED_CAST")
        val localConstructor = constructorRef
            ?: OrderDetails::class.java.getDeclaredConstructor(
                String::class.java,
                OrderDetails.Type::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Prices::class.java,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Order.OrderStatus::class.java,
                Price::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                PaymentMethod::class.java,
                Long::class.javaPrimitiveType,
                EarlyOrderConclusion::class.java,
                DeliveryCommunication::class.java,
                Order.Delivery::class.java,
                Order.Pickup::class.java,
                Long::class.javaObjectType,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Argument order mirrors the parameter list above. id, type and storeId are checked left
        // to right, so the first missing one in that order is the one reported. The trailing null
        // fills the marker parameter, which carries no value.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            type ?: throw Util.missingProperty("type", "type", reader),

            storeId ?: throw Util.missingProperty("storeId", "storeID", reader),
            basketId,
            numberOfBoxes,
            created,
            pickedUp,
            prices,
            numberOfCrates,
            numberOfPlasticBags,
            status,
            leftToPay,
            orderDiscounts,
            productDiscounts,
            invalidDiscounts,
            payments,
            paymentMethod,
            excess,
            earlyOrderConclusion,
            shipping,
            delivery,
            pickup,
            orderCutOffDate,
            orderProducts,
            notInStockProducts,
            mask0,
            null
        )
    }

    /**
     * Writes every property under its JSON name in option order. No mask is involved, because
     * every value is already resolved on the object.
     */
    override fun toJson(writer: JsonWriter, value: OrderDetails?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null-valued properties such as basketId still get their name written. The JsonWriter's
        // serializeNulls setting decides whether each name and null pair reaches the output.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        // Writes "storeID", the same key fromJson matches, so this output reads back through this
        // adapter.
        writer.name("storeID")
        stringAdapter.toJson(writer, value.storeId)
        writer.name("basketId")
        nullableStringAdapter.toJson(writer, value.basketId)
        writer.name("numberOfBoxes")
        intAdapter.toJson(writer, value.numberOfBoxes)
        writer.name("created")
        longAdapter.toJson(writer, value.created)
        writer.name("pickedUp")
        longAdapter.toJson(writer, value.pickedUp)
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
        writer.name("excess")
        longAdapter.toJson(writer, value.excess)
        writer.name("earlyOrderConclusion")
        nullableEarlyOrderConclusionAdapter.toJson(writer, value.earlyOrderConclusion)
        writer.name("shipping")
        nullableDeliveryCommunicationAdapter.toJson(writer, value.shipping)
        writer.name("delivery")
        nullableDeliveryAdapter.toJson(writer, value.delivery)
        writer.name("pickup")
        nullablePickupAdapter.toJson(writer, value.pickup)
        writer.name("orderCutOffDate")
        // Uses the boxed adapter that matches the nullable property, so a null cutoff date goes
        // through the same path as a present one.
        nullableLongAdapter.toJson(writer, value.orderCutOffDate)
        writer.name("orderProducts")
        nullableListOfOrderProductAdapter.toJson(writer, value.orderProducts)
        writer.name("notInStockProducts")
        nullableListOfOrderProductAdapter.toJson(writer, value.notInStockProducts)
        writer.endObject()
    }
}
