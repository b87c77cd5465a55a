/*
 * Converts PromotionPeriod to and from JSON with Moshi. fromJson reads the object's fields in any
 * order and hands strings and the section list to adapters obtained once from the Moshi instance
 * at construction, then builds the period. toJson writes all four fields back in a fixed order.
 */
package com.obdalio.promotions.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class PromotionPeriodJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromotionPeriod>() {
    /**
     * Field names in selectName's index order: 0 title, 1 startDateTime, 2 endDateTime, 3
     * sections. Reordering them changes which branch of fromJson each key reaches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
            "startDateTime", "endDateTime", "sections")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    private val listOfPromotionSectionAdapter:
            JsonAdapter<List<PromotionSection>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            PromotionSection::class.java), emptySet(), "sections")

    /**
     * Capacity 37 is the exact length of the built text: 21 for the prefix, 15 for the type name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PromotionPeriod").append(')')
    }

    override fun fromJson(reader: JsonReader): PromotionPeriod? {
        var title: String? = null
        var startDateTime: String? = null
        var endDateTime: String? = null
        var sections: List<PromotionSection>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> startDateTime = nullableStringAdapter.fromJson(reader)
                2 -> endDateTime = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for sections is rejected, while the three strings accept
                // null.
                3 -> sections = listOfPromotionSectionAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("sections", "sections", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A sections key that never appeared also throws, so sections is never null in the result.
        return PromotionPeriod(title, startDateTime, endDateTime, sections ?:
                throw Util.missingProperty("sections", "sections", reader))
    }

    override fun toJson(writer: JsonWriter, value: PromotionPeriod?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("startDateTime")
        nullableStringAdapter.toJson(writer, value.startDateTime)
        writer.name("endDateTime")
        nullableStringAdapter.toJson(writer, value.endDateTime)
        writer.name("sections")
        listOfPromotionSectionAdapter.toJson(writer, value.sections)
        writer.endObject()
    }
}
