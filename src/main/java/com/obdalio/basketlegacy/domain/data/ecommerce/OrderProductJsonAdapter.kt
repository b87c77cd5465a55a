/*
 * Converts OrderProduct to and from JSON under the names quantity, product, bestPriceDiscount,
 * triggeredByFreeGift and sample. fromJson collects whichever fields appear and records, in a
 * bitmask, which defaulted constructor parameters were supplied. It then builds the object through
 * Kotlin's synthetic default-argument constructor, looked up once by reflection and cached. toJson
 * always writes all five fields in a fixed order.
 */
package com.obdalio.basketlegacy.domain.data.ecommerce

import com.obdalio.services.product.adapter.QuantityOnly
import com.obdalio.services.product.data.Price
import com.obdalio.services.product.data.ProductListItem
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
     * The position of each name here is the index selectName returns, which the when branches in
     * fromJson match as 0 to 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("quantity", "product",
            "bestPriceDiscount", "triggeredByFreeGift", "sample")

    @field:QuantityOnly
    private val quantityUnitAtQuantityOnlyAdapter: JsonAdapter<QuantityUnit> =
            moshi.adapter(QuantityUnit::class.java,
            Types.getFieldJsonQualifierAnnotations(javaClass, "quantityUnitAtQuantityOnlyAdapter"),
            "quantity")

    private val productListItemAdapter: JsonAdapter<ProductListItem> =
            moshi.adapter<ProductListItem>(ProductListItem::class.java, emptySet(), "product")

    private val nullablePriceAdapter: JsonAdapter<Price?> = moshi.adapter<Price?>(Price::class.java,
            emptySet(), "bestPriceDiscount")

    /**
     * One adapter serves both boolean flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "isTriggeredByFreeGift")

    @Volatile
    private var constructorRef: Constructor<OrderProduct>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("OrderProduct").append(')') }

    override fun fromJson(reader: JsonReader): OrderProduct {
        var quantity: QuantityUnit? = null
        var product: ProductListItem? = null
        var bestPriceDiscount: Price? = null
        var isTriggeredByFreeGift: Boolean? = false
        var isSample: Boolean? = false
        // A set bit n tells the constructor to use the default for parameter n. Only bits 2, 3 and
        // 4 are cleared. For example, JSON carrying only quantity, product and sample ends with
        // mask 0xFFFFFFEF, so the discount and free-gift flag take their defaults.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Quantity and product reject an explicit null and touch no mask bit, since they
                // have no defaults.
                0 ->
                    quantity = quantityUnitAtQuantityOnlyAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("quantity", "quantity", reader)
                1 ->
                    product = productListItemAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("product", "product", reader)
                2 -> {
                    // An explicit null is accepted here and still clears bit 2, so the null read
                    // is passed instead of the default.
                    bestPriceDiscount = nullablePriceAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    // An explicit null for either flag throws rather than falling back to false.
                    isTriggeredByFreeGift = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isTriggeredByFreeGift", "triggeredByFreeGift",
                                    reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    isSample = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isSample", "sample", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The trailing int and marker parameters identify the compiler-generated constructor that
        // applies defaults according to the mask.
        val localConstructor: Constructor<OrderProduct>? = this.constructorRef
                ?: OrderProduct::class.java.getDeclaredConstructor(QuantityUnit::class.java,
                        ProductListItem::class.java, Price::class.java, Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // A missing quantity or product throws here, after the whole object has been read. The
        // final null fills the marker slot.
        val result = localConstructor!!.newInstance(
                quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
                product ?: throw Util.missingProperty("product", "product", reader),
                bestPriceDiscount,
                isTriggeredByFreeGift,
                isSample,
                mask,
                null
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: OrderProduct?) {
        // The adapter itself is not null-safe; callers must wrap it with nullSafe to write null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The discount is written even when null, so the output always has all five keys.
        writer.beginObject()
        writer.name("quantity")
        quantityUnitAtQuantityOnlyAdapter.toJson(writer, value.quantity)
        writer.name("product")
        productListItemAdapter.toJson(writer, value.product)
        writer.name("bestPriceDiscount")
        nullablePriceAdapter.toJson(writer, value.bestPriceDiscount)
        writer.name("triggeredByFreeGift")
        booleanAdapter.toJson(writer, value.isTriggeredByFreeGift)
        writer.name("sample")
        booleanAdapter.toJson(writer, value.isSample)
        writer.endObject()
    }
}
