/*
 * Converts FilterGroup to and from JSON with Moshi, reading title, items and visibleAmount in any
 * order and ignoring unknown keys. The items list is parsed by a list adapter whose elements go
 * through the adapter Moshi supplies for FilterGroupItem. A missing title or items throws, while a
 * missing visibleAmount falls back to 3.
 */
package com.obdalio.services.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FilterGroupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FilterGroup>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "items",
        "visibleAmount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")

    /**
     * It is built from a parameterized List type so Moshi can pick an element adapter; a JSON null
     * list is rejected below rather than becoming an empty list.
     */
    private val listOfFilterGroupItemAdapter: JsonAdapter<List<FilterGroupItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FilterGroupItem::class.java),
            emptySet(), "items")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "visibleAmount")

    override fun toString(): String = "GeneratedJsonAdapter(FilterGroup)"

    override fun fromJson(reader: JsonReader): FilterGroup {
        var title: String? = null
        var items: List<FilterGroupItem>? = null
        var visibleAmount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                1 -> items = listOfFilterGroupItemAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("items", "items", reader)
                // An explicit null visibleAmount throws, even though an absent one is allowed.
                2 -> visibleAmount = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("visibleAmount", "visibleAmount", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The fallback of 3 repeats the data class default by hand, so changing one without the
        // other makes parsed groups differ from constructed ones.
        return FilterGroup(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader),
            visibleAmount = visibleAmount ?: 3
        )
    }

    override fun toJson(writer: JsonWriter, value_: FilterGroup?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("items")
        // Items are always written, so an empty list produces an empty JSON array.
        listOfFilterGroupItemAdapter.toJson(writer, value_.items)
        writer.name("visibleAmount")
        intAdapter.toJson(writer, value_.visibleAmount)
        writer.endObject()
    }
}
