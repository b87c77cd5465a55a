/*
 * Converts ProductNutrition to and from a JSON object with four optional string keys, sending
 * every value through one nullable String adapter obtained from Moshi. While reading, fromJson
 * clears one bit of a mask for each known key it meets. If all four keys were present it calls the
 * plain constructor. Otherwise it looks up and caches Kotlin's default-argument constructor, which
 * takes the mask so that parameters whose bit is still set get the class's defaults. toJson emits
 * the four names in a fixed order and rejects a null object.
 */
package com.obdalio.services.product.data.extended

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductNutritionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductNutrition>() {
    /**
     * selectName returns the position of a key in this list (0 to 3) or -1 for any other key, so
     * the order here must match the branches in fromJson and the bits they clear.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name",
            "valuePerPortion", "valuePer100g", "percentage")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<ProductNutrition>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ProductNutrition").append(')')
    }

    override fun fromJson(reader: JsonReader): ProductNutrition {
        var name: String? = null
        var valuePerPortion: String? = null
        var valuePer100g: String? = null
        var percentage: String? = null
        // Starts with all 32 bits set; name clears 0x1, valuePerPortion 0x2, valuePer100g 0x4 and
        // percentage 0x8. A key counts as present even when its JSON value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values so the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1).inv()
                }
                1 -> {
                    valuePerPortion = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2).inv()
                }
                2 -> {
                    valuePer100g = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4).inv()
                }
                3 -> {
                    percentage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x8).inv()
                }
            }
        }
        reader.endObject()
        // Equals 0xfffffff0 only when all four low bits were cleared. For example, JSON with just
        // name and percentage leaves 0xfffffff6, so the reflective path below runs.
        if (mask0 == 0xfffffff0.toInt()) {
            return ProductNutrition(
                name,
                valuePerPortion,
                valuePer100g,
                percentage
            )
        }
        // The signature is four Strings, the int mask and the marker class; getDeclaredConstructor
        // throws if ProductNutrition has no such constructor.
        val localConstructor = this.constructorRef ?:
                ProductNutrition::class.java.getDeclaredConstructor(
                    String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter, which exists only to make the synthetic
        // signature distinct.
        return localConstructor.newInstance(
            name,
            valuePerPortion,
            valuePer100g,
            percentage,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductNutrition?) {
        // Null objects are refused here; callers that need to write null must use the nullSafe()
        // wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("valuePerPortion")
        nullableStringAdapter.toJson(writer, value.valuePerPortion)
        writer.name("valuePer100g")
        nullableStringAdapter.toJson(writer, value.valuePer100g)
        writer.name("percentage")
        nullableStringAdapter.toJson(writer, value.percentage)
        writer.endObject()
    }
}
