/*
 * Converts CheckoutOrderResponse objects to and from JSON for Moshi. order is required, and
 * unavailableProducts is optional with a default. fromJson reads both names through their delegate
 * adapters and records in a bit mask whether unavailableProducts appeared. If it did, the
 * constructor is called directly. Otherwise the synthetic defaults constructor is looked up once
 * by reflection, cached in constructorRef and invoked, so the declared default applies.
 */
package com.obdalio.services.order.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class CheckoutOrderResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutOrderResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("order", "unavailableProducts")
    private val orderDetailsResponseDataAdapter: JsonAdapter<OrderDetailsResponseData> =
        moshi.adapter(OrderDetailsResponseData::class.java, emptySet(), "order")
    /**
     * The nullable type means an explicit JSON null is accepted and stored as null.
     */
    private val nullableListOfUnavailableProductAdapter: JsonAdapter<List<UnavailableProduct>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UnavailableProduct::class.java),
            emptySet(), "unavailableProducts")

    @Volatile
    private var constructorRef: Constructor<CheckoutOrderResponse>? = null

    /**
     * 43 is the exact length: 21 prefix characters, 21 for the type name and one parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CheckoutOrderResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CheckoutOrderResponse {
        var order: OrderDetailsResponseData? = null
        var unavailableProducts: List<UnavailableProduct>? = null
        reader.beginObject()
        // Bit 1 (0x2) belongs to unavailableProducts, the second constructor parameter. order has
        // no default and never clears bit 0.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> order = this.orderDetailsResponseDataAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("order", "order", reader)
                1 -> {
                    unavailableProducts = this.nullableListOfUnavailableProductAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // goes through the direct constructor instead of the default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: a body that holds only order leaves the mask at -1 (0xffffffff), so the
        // reflective branch runs. When unavailableProducts is present, the mask is 0xfffffffd and
        // the direct call is made.
        if (mask0 == 0xfffffffd.toInt()) {
            return CheckoutOrderResponse(
                order = order ?: throw Util.missingProperty("order", "order", reader),
                unavailableProducts = unavailableProducts
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<CheckoutOrderResponse> =
                this.constructorRef ?: CheckoutOrderResponse::class.java.getDeclaredConstructor(OrderDetailsResponseData::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // The cached constructor takes order, the list, the int mask and a marker, in
                    // the same order as the arguments below.
                    this.constructorRef = it
                }
            // A missing order throws before the reflective call, so the defaults constructor never
            // receives a null order.
            return localConstructor.newInstance(
                order ?: throw Util.missingProperty("order", "order", reader),
                unavailableProducts,
                mask0,
                /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CheckoutOrderResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order")
        this.orderDetailsResponseDataAdapter.toJson(writer, value_.order)
        // unavailableProducts is written even when it is null; the nullable adapter receives the
        // null.
        writer.name("unavailableProducts")
        this.nullableListOfUnavailableProductAdapter.toJson(writer, value_.unavailableProducts)
        writer.endObject()
    }
}
