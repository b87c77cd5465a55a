/*
 * Converts Ingredient to and from a JSON object with Moshi, giving each of its three properties
 * its own adapter. fromJson matches keys against options and keeps the last value seen for each
 * key. It also marks in a bitmask which defaultable properties appeared. It then builds the
 * Ingredient through a reflected constructor that takes that mask, cached in constructorRef.
 * toJson writes the three names in a fixed order.
 */
package com.obdalio.basketlegacy.domain.data.recipes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class IngredientJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Ingredient>() {
    /**
     * Filled lazily by fromJson; Volatile makes a stored constructor visible to other threads, and
     * a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Ingredient>? = null

    /**
     * selectName returns a name's index in this list, so this order must match the when branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name",
        "quantity", "productInformation")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "quantity")

    private val nullableProductInformationAdapter: JsonAdapter<ProductInformation?> =
        moshi.adapter(ProductInformation::class.java, emptySet(), "productInformation")

    override fun toString(): String = "GeneratedJsonAdapter(Ingredient)"

    override fun fromJson(reader: JsonReader): Ingredient {
        var name: String? = null
        var quantity: String? = null
        var productInformation: ProductInformation? = null
        // A cleared bit marks a property that was read; set bits make the constructor use its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // name
                    name = stringAdapter.fromJson(reader)
                    // An explicit JSON null for name fails here instead of being kept.
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                1 -> {
                    // quantity
                    quantity = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1: reading quantity turns mask0 from -1 into -3, so the
                    // constructor keeps the parsed value, even a null.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // productInformation
                    productInformation = nullableProductInformationAdapter.fromJson(reader)
                    // Clears bit 2; with quantity also read, mask0 ends at -7.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The lookup includes the trailing Int mask and marker parameters of the defaults
        // constructor.
        val localConstructor: Constructor<Ingredient> = this.constructorRef
            ?: Ingredient::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                ProductInformation::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // A name key that never appeared fails here; the final null fills the marker slot.
        return localConstructor.newInstance(
            name ?: throw Util.missingProperty("name", "name", reader),
            quantity,
            productInformation,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: Ingredient?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("quantity")
        nullableStringAdapter.toJson(writer, value.quantity)
        writer.name("productInformation")
        nullableProductInformationAdapter.toJson(writer, value.productInformation)
        writer.endObject()
    }
}
