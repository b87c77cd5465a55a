/*
 * Converts SLIIngredient to and from JSON with Moshi. fromJson reads known names into nullable
 * locals and skips unknown ones. It requires "data", builds the entry from it alone, and then
 * overwrites each default with whatever the JSON supplied. toJson writes the holder and every
 * state field under the same names, so its output can be read back by fromJson. Null JSON values
 * are rejected for every non-null field, while addedRemovedFrom and uuid may be null.
 */
package com.obdalio.basketlegacy.domain.data.recipes

import com.obdalio.services.product.data.QuantityUnit
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SLIIngredientJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SLIIngredient>() {

    /**
     * Each name's index is the branch number in fromJson. The JSON name "deleted" is read into
     * isDeleted.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "type",
            "isPriceUpdated", "isOrderable", "quantity", "marked", "addedRemovedFrom", "position",
            "uuid", "version", "deleted")

    private val ingredientSLHolderAdapter: JsonAdapter<IngredientSLHolder> =
            moshi.adapter(IngredientSLHolder::class.javaObjectType, emptySet(), "data")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "isPriceUpdated")

    private val quantityUnitAdapter: JsonAdapter<QuantityUnit>
            = moshi.adapter(QuantityUnit::class.java, emptySet(), "quantity")

    /**
     * Also reused for uuid; both fields accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?>
            = moshi.adapter(String::class.java, emptySet(), "addedRemovedFrom")
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "position")


    @Volatile
    private var constructorRef: Constructor<SLIIngredient>? = null


    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(SLIIngredient)") }

    override fun fromJson(reader: JsonReader): SLIIngredient? {
        // A local still null after the loop means the name was absent, and the entry's own default
        // is kept.
        var data: IngredientSLHolder? = null
        var type: String? = null
        var isPriceUpdated: Boolean? = null
        var isOrderable: Boolean? = null
        var marked: Boolean? = null
        var addedRemovedFrom: String? = null
        // Set flags separate an explicit JSON null, which overwrites the field, from an absent
        // name, which keeps the default.
        var addedRemovedFromSet = false
        var position: Int? = null
        var uuid: String? = null
        var uuidSet = false
        var version: Int? = null
        var quantity: QuantityUnit? = null
        var isDeleted: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here fails at once, naming both the property and the JSON key.
                    data = ingredientSLHolderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data"
                            , reader)
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type",
                                "type", reader)
                }
                2 -> {
                    isPriceUpdated = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isPriceUpdated",
                                "isPriceUpdated", reader)
                }
                3 -> {
                    isOrderable = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isOrderable",
                                "isOrderable", reader)
                }
                4 -> {
                    quantity = quantityUnitAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                }
                5 -> {
                    marked = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("marked", "marked", reader)
                }
                6 -> {
                    addedRemovedFrom = nullableStringAdapter.fromJson(reader)
                    addedRemovedFromSet = true
                }
                7 -> {
                    position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position",
                            reader)
                }
                8 -> {
                    uuid = nullableStringAdapter.fromJson(reader)
                    uuidSet = true
                }
                9 -> {
                    version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version",
                            reader)
                }
                10 -> {
                    isDeleted = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isDeleted",
                                "deleted", reader)
                }
                -1 -> {
                    // Names outside options are skipped along with their value, so extra keys do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only "data" is mandatory, because the constructor needs it. Every other field has a
        // default.
        if (data == null) {
            throw Util.missingProperty("data_", "data", reader)
        }

        //  @formatter:off
        return SLIIngredient(data)
                .also {
                    // The constructor has already applied the product's availability and default
                    // amount. For example, JSON without "quantity" keeps the default amount, while
                    // an "isOrderable" value overrides availability.
                    it.type = type ?: it.type
                    it.isPriceUpdated = isPriceUpdated ?: it.isPriceUpdated
                    it.isOrderable =  isOrderable ?: it.isOrderable
                    it.quantity =  quantity ?: it.quantity
                    it.marked =  marked ?: it.marked
                    if (addedRemovedFromSet) it.addedRemovedFrom = addedRemovedFrom
                    it.position =  position ?: it.position
                    if (uuidSet ) it.uuid =  uuid
                    it.version =  version ?: it.version
                    it.isDeleted =  isDeleted ?: it.isDeleted
        }
    }

    override fun toJson(writer: JsonWriter, value: SLIIngredient?) {
        if (value == null) {
            // Null is refused rather than written; callers needing nullable output must wrap the
            // adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        ingredientSLHolderAdapter.toJson(writer, value.data)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("isPriceUpdated")
        booleanAdapter.toJson(writer, value.isPriceUpdated)
        writer.name("isOrderable")
        booleanAdapter.toJson(writer, value.isOrderable)
        writer.name("quantity")
        quantityUnitAdapter.toJson(writer, value.quantity)
        writer.name("marked")
        booleanAdapter.toJson(writer, value.marked)
        // addedRemovedFrom and position are written and read here, though the Parcel form leaves
        // them out.
        writer.name("addedRemovedFrom")
        nullableStringAdapter.toJson(writer, value.addedRemovedFrom)
        writer.name("position")
        intAdapter.toJson(writer, value.position)
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value.uuid)
        writer.name("version")
        intAdapter.toJson(writer, value.version)
        // Written as "deleted" so that fromJson's option index 10 reads it back.
        writer.name("deleted")
        booleanAdapter.toJson(writer, value.isDeleted)
        writer.endObject()
    }
}
