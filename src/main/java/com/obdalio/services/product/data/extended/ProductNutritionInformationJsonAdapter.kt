/*
 * Converts ProductNutritionInformation to and from JSON with Moshi, using a delegate adapter for
 * each property. fromJson tracks which of the three names it saw in a bitmask. When all three were
 * present it builds the object directly. Otherwise it uses Kotlin's default-arguments constructor,
 * found by reflection on first need and cached. toJson always writes all three names and leaves
 * null handling to the delegate adapters.
 */
package com.obdalio.services.product.data.extended

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductNutritionInformationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductNutritionInformation>() {

    /**
     * The when branches match these indexes: 0 for productTitle, 1 for nutritionalData and 2 for
     * nutritionalGuidelines.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("productTitle", "nutritionalData", "nutritionalGuidelines")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "productTitle")
    /**
     * Nested objects go through whatever adapter Moshi resolves for their types, so their parsing
     * rules live there.
     */
    private val nullableProductNutritionDataAdapter: JsonAdapter<ProductNutritionData?> =
        moshi.adapter(ProductNutritionData::class.java, emptySet(), "nutritionalData")
    private val nullableProductNutritionalGuidelinesAdapter: JsonAdapter<ProductNutritionalGuidelines?> =
        moshi.adapter(ProductNutritionalGuidelines::class.java, emptySet(), "nutritionalGuidelines")

    @Volatile
    private var constructorRef: Constructor<ProductNutritionInformation>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ProductNutritionInformation)"

    override fun fromJson(reader: JsonReader): ProductNutritionInformation {
        var productTitle: String? = null
        var nutritionalData: ProductNutritionData? = null
        var nutritionalGuidelines: ProductNutritionalGuidelines? = null
        // Bits 0 to 2 start set and are cleared as each field is read. A set bit tells the default
        // constructor to use that parameter's declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    productTitle = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    // All three properties are nullable, so unlike entries in the data adapter, an
                    // explicit JSON null is accepted here.
                    nutritionalData = this.nullableProductNutritionDataAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    nutritionalGuidelines = this.nullableProductNutritionalGuidelinesAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                -1 -> {
                    // Unknown names and their values are consumed and discarded, so extra fields
                    // leave the result unchanged.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three present gives -1 and -2 and -3 and -5, which is -8. If only productTitle
        // arrived, the mask would be -2, and both nested fields would take their defaults.
        if (mask0 == -8) {
            return ProductNutritionInformation(
                productTitle = productTitle,
                nutritionalData = nutritionalData,
                nutritionalGuidelines = nutritionalGuidelines,
            )
        }
        // Copying the volatile field into a local means the null check and the call use the same
        // reference. Concurrent first calls may each look it up, but any of them works.
        var localConstructor: Constructor<ProductNutritionInformation>? = this.constructorRef
        if (localConstructor == null) {
            val paramTypes: Array<Class<*>> = arrayOf(
                String::class.java,
                ProductNutritionData::class.java,
                ProductNutritionalGuidelines::class.java,
                Int::class.javaPrimitiveType!!, // mask
                Util.DEFAULT_CONSTRUCTOR_MARKER!!
            )
            localConstructor = ProductNutritionInformation::class.java.getDeclaredConstructor(*paramTypes)
            this.constructorRef = localConstructor
        }
        // The trailing null fills the constructor-marker slot, which exists only to tell this
        // constructor apart from the normal one.
        return localConstructor.newInstance(
            productTitle,
            nutritionalData,
            nutritionalGuidelines,
            mask0,
            null
        )
    }

    /**
     * A null value is rejected because this adapter always writes an object, and nullSafe() is the
     * wrapper for nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: ProductNutritionInformation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productTitle")
        this.nullableStringAdapter.toJson(writer, value_.productTitle)
        writer.name("nutritionalData")
        this.nullableProductNutritionDataAdapter.toJson(writer, value_.nutritionalData)
        writer.name("nutritionalGuidelines")
        this.nullableProductNutritionalGuidelinesAdapter.toJson(writer, value_.nutritionalGuidelines)
        writer.endObject()
    }
}
