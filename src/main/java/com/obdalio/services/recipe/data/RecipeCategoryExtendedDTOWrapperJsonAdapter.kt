/*
 * Converts between JSON objects with "total" and "items" keys and RecipeCategoryExtendedDTOWrapper
 * values. fromJson collects both values, skips unknown keys and builds the wrapper only after the
 * object closes. Each entry of items is parsed by the adapter Moshi supplies for
 * RecipeCategoryExtendedDTO. Neither property has a default, so no mask or reflective constructor
 * is needed, and toJson writes both keys back.
 */
package com.obdalio.services.recipe.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class RecipeCategoryExtendedDTOWrapperJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecipeCategoryExtendedDTOWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("total", "items")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

    private val listOfRecipeCategoryExtendedDTOAdapter: JsonAdapter<List<RecipeCategoryExtendedDTO>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            RecipeCategoryExtendedDTO::class.java), emptySet(), "items")

    /**
     * 54 is exactly the length of the built text.
     */
    public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("RecipeCategoryExtendedDTOWrapper").append(')')
    }

    public override fun fromJson(reader: JsonReader): RecipeCategoryExtendedDTOWrapper? {
        reader.beginObject()
        // A boxed Int? lets an absent total be told apart from 0 and be reported by
        // missingProperty.
        var total: Int? = null
        var items: List<RecipeCategoryExtendedDTO>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for either key throws unexpectedNull, while a missing key
                // is caught after endObject instead.
                0 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                        "total", reader)
                1 -> items = listOfRecipeCategoryExtendedDTOAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("items", "items", reader)
            }
        }
        reader.endObject()
        // Both checks run only after the whole object is consumed, so a missing key is reported
        // even when it would have appeared after unknown keys.
        return RecipeCategoryExtendedDTOWrapper(
            total ?: throw Util.missingProperty("total", "total", reader),
            items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: RecipeCategoryExtendedDTOWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.name("items")
        listOfRecipeCategoryExtendedDTOAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
