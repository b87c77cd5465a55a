/*
 * Converts PromotionOverview to and from a JSON object whose only recognised name is "tabs",
 * handing the list to a Moshi adapter for List<PromotionTabLegacy>. fromJson skips every other
 * name and rejects a null or missing tabs value.
 */
package com.obdalio.promotions.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PromotionOverviewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromotionOverview>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tabs")

    private val listOfPromotionTabLegacyAdapter: JsonAdapter<List<PromotionTabLegacy>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PromotionTabLegacy::class.java),
            emptySet(), "tabs")

    /**
     * Capacity 39 matches the length of "GeneratedJsonAdapter(PromotionOverview)".
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PromotionOverview").append(')')
    }

    /**
     * A repeated tabs name keeps the last list read. A null value throws unexpectedNull as soon as
     * it is read, and an absent one throws missingProperty after endObject.
     */
    override fun fromJson(reader: JsonReader): PromotionOverview {
        var tabs: List<PromotionTabLegacy>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName left the unknown name unread, so the name and its value are both
                    // skipped.
                    reader.skipValue()
                }
                0 -> {
                    tabs = listOfPromotionTabLegacyAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("tabs", "tabs", reader)
                }
            }
        }
        reader.endObject()
        return PromotionOverview(
            tabs = tabs ?: throw Util.missingProperty("tabs", "tabs", reader)
        )
    }

    /**
     * A null overview is rejected; wrap the adapter with nullSafe() to write nulls.
     */
    override fun toJson(writer: JsonWriter, value_: PromotionOverview?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tabs")
        listOfPromotionTabLegacyAdapter.toJson(writer, value_.tabs)
        writer.endObject()
    }
}
