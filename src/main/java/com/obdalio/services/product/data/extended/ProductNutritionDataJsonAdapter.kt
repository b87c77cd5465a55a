/*
 * Converts ProductNutritionData to and from JSON with Moshi. fromJson reads the known names and
 * records in a bitmask which ones it saw. When every name was present it calls the constructor
 * directly. Otherwise it makes a one-time reflective lookup of Kotlin's default-arguments
 * constructor, so missing fields keep their declared defaults. toJson always writes both names.
 */
package com.obdalio.services.product.data.extended

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductNutritionDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductNutritionData>() {

    /**
     * selectName returns a name's index in this list, so the when branches below depend on this
     * order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("portionSize", "entries")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "portionSize")
    private val listOfProductNutritionAdapter: JsonAdapter<List<ProductNutrition>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductNutrition::class.java), emptySet(), "entries")

    @Volatile
    private var constructorRef: Constructor<ProductNutritionData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ProductNutritionData)"

    override fun fromJson(reader: JsonReader): ProductNutritionData {
        var portionSize: String? = null
        var entries: List<ProductNutrition>? = null
        // Every bit starts set, and clearing a bit marks a field as read: bit 0 for portionSize,
        // bit 1 for entries.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    portionSize = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    entries = this.listOfProductNutritionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("entries", "entries", reader)
                    mask0 = mask0 and -3
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With both names present, -1 and -2 gives -2, and that and -3 gives -4, so no default is
        // needed.
        if (mask0 == -4) {
            return ProductNutritionData(
                portionSize = portionSize,
                entries = entries as List<ProductNutrition>,
            )
        }
        // If only portionSize arrived, the mask stays -2 with bit 1 still set, and the constructor
        // below fills entries with emptyList. The constructor is cached in the volatile field, so
        // a race only repeats the lookup.
        var localConstructor: Constructor<ProductNutritionData>? = this.constructorRef
        if (localConstructor == null) {
            val paramTypes: Array<Class<*>> = arrayOf(
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType!!, // mask
                Util.DEFAULT_CONSTRUCTOR_MARKER!!
            )
            localConstructor = ProductNutritionData::class.java.getDeclaredConstructor(*paramTypes)
            this.constructorRef = localConstructor
        }
        return localConstructor.newInstance(
            portionSize,
            entries,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductNutritionData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("portionSize")
        this.nullableStringAdapter.toJson(writer, value_.portionSize)
        writer.name("entries")
        this.listOfProductNutritionAdapter.toJson(writer, value_.entries)
        writer.endObject()
    }
}
