/*
 * Converts Theme to and from JSON through Moshi. The constructor resolves one delegate adapter per
 * field type. fromJson matches each key by index against options and builds a Theme at the end.
 * toJson names all five keys in a fixed order.
 */
package com.obdalio.basketlegacy.domain.data.products

import com.obdalio.base.data.ImageInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class ThemeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Theme>() {
    /**
     * selectName returns the position in this list, so the order must match the numbered branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
        "subtitle", "numberOfItems", "imageInfo")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * Shared by name and subtitle, which both accept null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "numberOfItems")

    private val nullableImageInfoAdapter: JsonAdapter<ImageInfo?> =
            moshi.adapter(ImageInfo::class.java, emptySet(), "imageInfo")

    @Suppress("DEPRECATION")
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Theme").append(')')
    }

    override fun fromJson(reader: JsonReader): Theme {
        // Locals start null so a key that never appears can be told apart after the loop, where
        // the required ones are checked.
        var id: String? = null
        var name: String? = null
        var subtitle: String? = null
        var numberOfItems: Int? = null
        var imageInfo: ImageInfo? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for id fails here with unexpectedNull, while an absent key
                // fails later with missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "id", reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> subtitle = nullableStringAdapter.fromJson(reader)
                3 -> numberOfItems = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("numberOfItems", "numberOfItems", reader)
                4 -> imageInfo = nullableImageInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed too, or the reader would be left in front of it
                    // rather than at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"id":"a","numberOfItems":3} gives a Theme whose name, subtitle and
        // imageInfo are null.
        return Theme(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            numberOfItems = numberOfItems ?: throw Util.missingProperty("numberOfItems",
                "numberOfItems", reader),
            name = name,
            subtitle = subtitle,
            imageInfo = imageInfo
        )
    }

    override fun toJson(writer: JsonWriter, value: Theme?) {
        // A null Theme is rejected rather than written as JSON null, unless the adapter is wrapped
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("numberOfItems")
        intAdapter.toJson(writer, value.numberOfItems)
        writer.name("imageInfo")
        nullableImageInfoAdapter.toJson(writer, value.imageInfo)
        writer.endObject()
    }
}
