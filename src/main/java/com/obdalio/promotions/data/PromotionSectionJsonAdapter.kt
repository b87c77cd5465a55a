/*
 * Converts PromotionSection to and from JSON with Moshi. A non-null string adapter handles title,
 * a nullable one handles description and the two date strings, and a list adapter handles the
 * promotions. All three adapters come from the Moshi instance at construction. On read, title and
 * promotions are required, and the other fields may be null or absent.
 */
package com.obdalio.promotions.data

import com.obdalio.services.promotion.ProductPromotion
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class PromotionSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromotionSection>() {
    /**
     * Index order for selectName: 0 title, 1 description, 2 displayFromDate, 3 endDate, 4
     * promotions, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
            "description", "displayFromDate", "endDate", "promotions")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "description")

    private val listOfPromotionAdapter: JsonAdapter<List<ProductPromotion>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ProductPromotion::class.java),
            emptySet(), "promotions")

    /**
     * Capacity 38: 21 for the prefix, 16 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PromotionSection").append(')')
    }

    override fun fromJson(reader: JsonReader): PromotionSection? {
        var title: String? = null
        var description: String? = null
        var displayFromDate: String? = null
        var endDate: String? = null
        var promotions: List<ProductPromotion>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null title throws here: {"title": null} fails, while {"description":
                // null} just leaves description null.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                2 -> displayFromDate = nullableStringAdapter.fromJson(reader)
                3 -> endDate = nullableStringAdapter.fromJson(reader)
                4 -> promotions = listOfPromotionAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("promotions", "promotions", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The dates stay as raw strings and their format is not checked here. A missing title or
        // promotions key throws instead of building the section.
        return PromotionSection(title ?: throw Util.missingProperty("title", "title", reader), description,
                displayFromDate, endDate, promotions ?: throw Util.missingProperty("promotions", "promotions",
                reader))
    }

    override fun toJson(writer: JsonWriter, value: PromotionSection?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("displayFromDate")
        nullableStringAdapter.toJson(writer, value.displayFromDate)
        writer.name("endDate")
        nullableStringAdapter.toJson(writer, value.endDate)
        writer.name("promotions")
        listOfPromotionAdapter.toJson(writer, value.promotions)
        writer.endObject()
    }
}
