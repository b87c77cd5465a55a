/*
 * Converts OrderProduct objects to and from JSON objects with eight known keys. Each value goes to
 * a sub-adapter obtained once from the Moshi instance passed in. fromJson reads values into locals
 * and records in a bitmask which optional keys appeared. It then builds the object through
 * Kotlin's default-argument constructor, so absent optional keys take their declared defaults;
 * that constructor is found by reflection on the first read and cached in a shared field. toJson
 * writes every key in a fixed order and takes the JSON key "prices" from the orderProductPrices
 * property.
 */
package com.obdalio.services.order.dto

import com.obdalio.services.product.data.Price
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.data.ProductPrices
import com.obdalio.services.product.data.QuantityUnit
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderProduct>() {

    /**
     * Cached reflective constructor, volatile so a value stored by one thread is seen by others;
     * if two threads read at once, each may look it up and store an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<OrderProduct>? = null

    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "product",
        "quantity",
        "triggeredByFreeGift",
        "sample",
        "bestPriceDiscount",
        "subjectForRemoval",
        "prices",
        "totalItemSurcharges"
    )

    private val productListItemAdapter: JsonAdapter<ProductListItem> =
        moshi.adapter(ProductListItem::class.java, kotlin.collections.emptySet(), "product")

    private val quantityUnitAdapter: JsonAdapter<QuantityUnit> =
        moshi.adapter(QuantityUnit::class.java, kotlin.collections.emptySet(), "quantity")

    /**
     * Shared by triggeredByFreeGift and sample; a JSON null comes through as a null Boolean.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, kotlin.collections.emptySet(), "triggeredByFreeGift")

    private val nullablePriceAdapter: JsonAdapter<Price?> =
        moshi.adapter(Price::class.java, kotlin.collections.emptySet(), "bestPriceDiscount")

    /**
     * Non-null Boolean adapter, so an explicit null for subjectForRemoval is rejected in fromJson
     * rather than stored.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, kotlin.collections.emptySet(), "subjectForRemoval")

    private val nullableProductPricesAdapter: JsonAdapter<ProductPrices?> =
        moshi.adapter(ProductPrices::class.java, kotlin.collections.emptySet(), "orderProductPrices")

    private val nullableListOfOrderProductSurchargeAdapter: JsonAdapter<List<OrderProductSurcharge>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OrderProductSurcharge::class.java), kotlin.collections.emptySet(), "totalItemSurcharges")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("OrderProduct").append(')')
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun fromJson(reader: JsonReader): OrderProduct {
        var product: ProductListItem? = null
        var quantity: QuantityUnit? = null
        var triggeredByFreeGift: Boolean? = null
        var sample: Boolean? = null
        var bestPriceDiscount: Price? = null
        // Starts false only to give the local a value; if the key is absent, its mask bit stays
        // set and the constructor uses the property's declared default instead.
        var subjectForRemoval: Boolean? = false
        var orderProductPrices: ProductPrices? = null
        var totalItemSurcharges: List<OrderProductSurcharge>? = null
        // All 32 bits set; bit n stands for constructor parameter n, and a set bit asks for that
        // parameter's default. Each optional key that is read clears its bit: reading only
        // "sample" leaves 0xfffffff7, so parameters 2 and 4 to 7 use defaults and parameter 3
        // takes the value read. Bits 0 and 1 (product, quantity) are never cleared; those two are
        // checked before the call instead.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped: both the name and its whole value, nested or not,
                    // are skipped so reading resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for a required key fails at once with the JSON path. If a
                    // key appears twice, the later value wins.
                    product = productListItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product", "product", reader)
                }
                1 -> {
                    quantity = quantityUnitAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                }
                2 -> {
                    triggeredByFreeGift = nullableBooleanAdapter.fromJson(reader)
                    // Clears bit 2 even when the value read is null, so an explicit null replaces
                    // the default with null.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    sample = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    bestPriceDiscount = nullablePriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    subjectForRemoval = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subjectForRemoval", "subjectForRemoval", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    orderProductPrices = nullableProductPricesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    totalItemSurcharges = nullableListOfOrderProductSurchargeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // The parameter types must match the default-argument constructor exactly: the eight
        // properties with subjectForRemoval as primitive boolean, then the Int mask and the marker
        // type. A change to OrderProduct's constructor must be mirrored here and in newInstance.
        val localConstructor: Constructor<OrderProduct> = constructorRef ?: OrderProduct::class.java.getDeclaredConstructor(
            ProductListItem::class.java, QuantityUnit::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            Price::class.java, Boolean::class.javaPrimitiveType, ProductPrices::class.java, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // A missing product or quantity throws only after the whole object has been consumed.
        // subjectForRemoval is never null here, since it starts false and the read rejects null.
        // The final null fills the marker parameter.
        val result = localConstructor.newInstance(
            product ?: throw Util.missingProperty("product", "product", reader),
            quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            triggeredByFreeGift,
            sample,
            bestPriceDiscount,
            subjectForRemoval,
            orderProductPrices,
            totalItemSurcharges,
            mask0,
            null
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: OrderProduct?) {
        // Non-null only; callers that need null support wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written, including null-valued ones; whether a null value and its name
        // reach the output depends on the writer's serializeNulls setting.
        writer.name("product")
        productListItemAdapter.toJson(writer, value.product)
        writer.name("quantity")
        quantityUnitAdapter.toJson(writer, value.quantity)
        writer.name("triggeredByFreeGift")
        nullableBooleanAdapter.toJson(writer, value.triggeredByFreeGift)
        writer.name("sample")
        nullableBooleanAdapter.toJson(writer, value.sample)
        writer.name("bestPriceDiscount")
        nullablePriceAdapter.toJson(writer, value.bestPriceDiscount)
        writer.name("subjectForRemoval")
        booleanAdapter.toJson(writer, value.subjectForRemoval)
        writer.name("prices")
        nullableProductPricesAdapter.toJson(writer, value.orderProductPrices)
        writer.name("totalItemSurcharges")
        nullableListOfOrderProductSurchargeAdapter.toJson(writer, value.totalItemSurcharges)
        writer.endObject()
    }
}
