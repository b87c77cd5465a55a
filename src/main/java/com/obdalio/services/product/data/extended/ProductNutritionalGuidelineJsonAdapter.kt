/*
 * Reads and writes ProductNutritionalGuideline as a JSON object with the keys name, quantity and
 * percentage, all handled by one nullable String adapter. fromJson records which keys appeared in
 * a bitmask and uses the plain constructor only when all three were seen. In every other case it
 * uses a cached reflective default-argument constructor so that missing keys take the class
 * defaults. toJson writes the three names in a fixed order and rejects a null object.
 */
package com.obdalio.services.product.data.extended

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductNutritionalGuidelineJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductNutritionalGuideline>() {
    /**
     * Indices 0, 1 and 2 from selectName map to bits 0x1, 0x2 and 0x4 in fromJson; a new key needs
     * an entry here, a branch and a changed completeness mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name",
            "quantity", "percentage")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<ProductNutritionalGuideline>? = null

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("ProductNutritionalGuideline").append(')')
    }

    override fun fromJson(reader: JsonReader): ProductNutritionalGuideline {
        var name: String? = null
        var quantity: String? = null
        var percentage: String? = null
        // Every bit starts set; each known key clears its own bit even when its value is JSON
        // null, so an explicit null is treated differently from an absent key.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1).inv()
                }
                1 -> {
                    quantity = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2).inv()
                }
                2 -> {
                    percentage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4).inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means the three low bits are cleared. For example, {"name":"Salt"} leaves
        // 0xfffffffe, so quantity and percentage fall back to their defaults through the
        // reflective constructor.
        if (mask0 == 0xfffffff8.toInt()) {
            return ProductNutritionalGuideline(
                name,
                quantity,
                percentage
            )
        }
        // The lookup happens at most once per adapter in the common case. It expects three
        // Strings, the int mask and the marker class, the layout Kotlin gives constructors with
        // default arguments.
        val localConstructor = this.constructorRef ?:
                ProductNutritionalGuideline::class.java.getDeclaredConstructor(
                    String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            name,
            quantity,
            percentage,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductNutritionalGuideline?) {
        // The adapter assumes a non-null value; nullSafe() wraps it for nullable use.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("quantity")
        nullableStringAdapter.toJson(writer, value.quantity)
        writer.name("percentage")
        nullableStringAdapter.toJson(writer, value.percentage)
        writer.endObject()
    }
}
