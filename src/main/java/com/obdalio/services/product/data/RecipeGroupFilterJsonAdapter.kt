/*
 * Converts RecipeGroupFilter to and from a JSON object with the keys "title" and "items" through
 * Moshi. Delegate adapters built once from the Moshi instance handle the string and the list of
 * FilterRecipeGroupItem. fromJson holds both fields in locals while walking the object and builds
 * the value only after the object closes. Both fields are required on read and both are always
 * written.
 */
package com.obdalio.services.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecipeGroupFilterJsonAdapter(moshi: Moshi) : JsonAdapter<RecipeGroupFilter>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "items")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")
    private val listOfFilterRecipeGroupItemAdapter: JsonAdapter<List<FilterRecipeGroupItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            FilterRecipeGroupItem::class.java), emptySet(), "items")

    /**
     * Capacity 39 is the exact output length: 21 for the prefix, 17 for the type name and 1 for
     * the bracket.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RecipeGroupFilter").append(')')
    }

    override fun fromJson(reader: JsonReader): RecipeGroupFilter {
        var title: String? = null
        var items: List<FilterRecipeGroupItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for title, 1 for items and -1 for any other key. A repeated key
            // overwrites the earlier value, and a JSON null throws JsonDataException at once.
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                1 -> items = listOfFilterRecipeGroupItemAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RecipeGroupFilter(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecipeGroupFilter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("items")
        listOfFilterRecipeGroupItemAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
