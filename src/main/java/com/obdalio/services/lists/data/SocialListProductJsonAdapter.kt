/*
 * Converts SocialListProduct to and from a JSON object with required "quantity" and "product" and
 * an optional "id". The first two go through whatever adapters the given Moshi resolves for
 * ProductInformation.Quantity and ProductListItem. fromJson accepts keys in any order, skips
 * unknown ones and keeps the last value of repeated ones. It then checks the required fields and
 * builds the object through the reflected default-arguments constructor cached in constructorRef,
 * passing a mask that records whether "id" was present.
 */
package com.obdalio.services.lists.data

import com.obdalio.basketlegacy.domain.data.recipes.ProductInformation
import com.obdalio.services.product.data.ProductListItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SocialListProductJsonAdapter(moshi: Moshi) : JsonAdapter<SocialListProduct>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("quantity", "product", "id")

    private val quantityAdapter: JsonAdapter<ProductInformation.Quantity> =
        moshi.adapter(ProductInformation.Quantity::class.java, emptySet(), "quantity")

    private val productListItemAdapter: JsonAdapter<ProductListItem> =
        moshi.adapter(ProductListItem::class.java, emptySet(), "product")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<SocialListProduct>? = null

    public override fun fromJson(reader: JsonReader): SocialListProduct {
        var quantity: ProductInformation.Quantity? = null
        var product: ProductListItem? = null
        var id: String? = null
        // Only bit 2, the position of id, is ever cleared, and bits 0 and 1 stay set. Example:
        // without an "id" key mask stays -1 and id takes the class's default. With "id":"x" or
        // "id":null, mask becomes -5 (0xfffffffb) and the value that was read is used.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null quantity is rejected as soon as it is read, while a missing one is
                    // reported only after the whole object is consumed.
                    val result = quantityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                    quantity = result
                }
                1 -> {
                    val result = productListItemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("product", "product", reader)
                    product = result
                }
                2 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Copied to a local so the volatile field is read once. The reflective lookup runs only
        // while nothing is cached.
        var localConstructor = constructorRef
        if (localConstructor == null) {
            localConstructor = SocialListProduct::class.java.getDeclaredConstructor(
                ProductInformation.Quantity::class.java,
                ProductListItem::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = localConstructor
        }
        // quantity is checked before product, so an object lacking both reports quantity. The
        // trailing null fills the marker parameter.
        val result = localConstructor.newInstance(
            quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            product ?: throw Util.missingProperty("product", "product", reader),
            id,
            mask,
            null
        )
        return result
    }

    /**
     * Fields are always written in the order quantity, product, id. A null id is still handed to
     * the writer, whose serializeNulls setting decides whether it appears.
     */
    override fun toJson(writer: JsonWriter, value: SocialListProduct?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("quantity")
        quantityAdapter.toJson(writer, value.quantity)
        writer.name("product")
        productListItemAdapter.toJson(writer, value.product)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    /**
     * 39 = 21 for "GeneratedJsonAdapter(" + 17 for "SocialListProduct" + 1 for ")".
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("SocialListProduct").append(')')
    }
}
