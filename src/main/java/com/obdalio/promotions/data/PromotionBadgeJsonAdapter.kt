/*
 * Converts PromotionBadge to and from a JSON object with type and image fields, handing each value
 * to an adapter from the given Moshi. fromJson gathers fields in any order, then builds the badge
 * only if both appeared.
 */
package com.obdalio.promotions.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PromotionBadgeJsonAdapter(moshi: Moshi) : JsonAdapter<PromotionBadge>() {
    /**
     * Option indexes match the when branches below: type is 0, image is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "image")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val promotionImageAdapter: JsonAdapter<PromotionImage> =
        moshi.adapter(PromotionImage::class.java, emptySet(), "image")

    override fun toString(): String = "GeneratedJsonAdapter(PromotionBadge)"

    override fun fromJson(reader: JsonReader): PromotionBadge {
        var type: String? = null
        var image: PromotionImage? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names return -1 and are skipped with their values, so extra fields are
            // ignored; a repeated key overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here at once, while an absent key fails only after
                // the loop.
                0 ->
                    type =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)
                1 ->
                    image =
                        promotionImageAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("image", "image", reader)
            }
        }
        reader.endObject()

        return PromotionBadge(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PromotionBadge?) {
        // Null is refused; nullable badges need this adapter wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("image")
        promotionImageAdapter.toJson(writer, value_.image)
        writer.endObject()
    }
}
