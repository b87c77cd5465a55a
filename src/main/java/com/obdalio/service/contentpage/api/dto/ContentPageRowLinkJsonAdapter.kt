/*
 * Converts ContentPageRowLink objects to and from JSON objects with title, buttonURL and imageURL
 * keys through Moshi. fromJson reads the keys in any order and rejects a null or missing title or
 * buttonURL. It also records in a bitmask whether imageURL appeared, and that mask decides between
 * calling the constructor directly and calling a cached reflective constructor. toJson writes all
 * three keys in a fixed order.
 */
package com.obdalio.service.contentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentPageRowLinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentPageRowLink>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "buttonURL",
        "imageURL")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "imageURL")

    /**
     * Holds the reflective constructor once it has been looked up. Volatile makes a stored value
     * visible to other threads, and concurrent first calls may each perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ContentPageRowLink>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ContentPageRowLink").append(')')
    }

    override fun fromJson(reader: JsonReader): ContentPageRowLink {
        var title: String? = null
        var buttonURL: String? = null
        var imageURL: String? = null
        // Every bit starts set, and bit 2 is cleared once imageURL is read, so the final mask
        // records whether that key was present.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once with unexpectedNull, while an absent key is
                // caught after endObject by missingProperty.
                0 -> title = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("title", "title", reader)
                1 -> {
                    buttonURL = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("buttonURL", "buttonURL", reader)
                }
                2 -> {
                    imageURL = nullableStringAdapter.fromJson(reader)
                    // This is cleared even when the JSON value is null, so an explicit null counts
                    // as present and reaches the constructor as null.
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, with imageURL present, -1 and 0xfffffffb gives 0xfffffffb and the direct
        // constructor runs; without it the mask stays -1 and the else branch runs.
        return if (mask1 == 0xfffffffb.toInt()) {
            ContentPageRowLink(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                buttonURL = buttonURL ?: throw Util.missingProperty("buttonURL", "buttonURL",
                        reader),
                imageURL = imageURL
            )
        } else {
            // The constructor taking three strings, the mask and a marker is looked up once and
            // then reused. Passing the mask marks imageURL as not supplied, so Kotlin's
            // default-parameter handling on ContentPageRowLink decides its value.
            val localConstructor = constructorRef ?:
            ContentPageRowLink::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            localConstructor.newInstance(
                title ?: throw Util.missingProperty("title", "title", reader),
                buttonURL ?: throw Util.missingProperty("buttonURL", "buttonURL", reader),
                imageURL,
                mask1,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ContentPageRowLink?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("buttonURL")
        stringAdapter.toJson(writer, value_.buttonURL)
        writer.name("imageURL")
        nullableStringAdapter.toJson(writer, value_.imageURL)
        writer.endObject()
    }
}
