/*
 * Converts ContentPageHeroBanner to and from a JSON object with Moshi. fromJson reads keys in any
 * order into nullable locals, matching names against the options table, and builds the banner only
 * after the object closes. A null or missing value for any of the four required strings raises a
 * Moshi error, while text and both buttons may be null or absent. toJson writes all seven keys in
 * one fixed order. The String and button adapters are looked up from the Moshi instance once, at
 * construction.
 */
package com.obdalio.service.contentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentPageHeroBannerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentPageHeroBanner>() {
    /**
     * The position of each name here is the number selectName returns in fromJson, so reordering
     * this list means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "text", "imageURL",
            "titleElement", "textColor", "primaryButton", "secondaryButton")

    /**
     * One non-null String adapter serves title, imageURL, titleElement and textColor; the last
     * argument is only a field label passed to Moshi.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "text")

    /**
     * One adapter serves both primaryButton and secondaryButton.
     */
    private val nullableHeroBannerButtonAdapter: JsonAdapter<HeroBannerButton?> =
            moshi.adapter(HeroBannerButton::class.java, emptySet(), "primaryButton")

    /**
     * 43 is the exact length of the result: 21 characters for the prefix, 21 for the class name
     * and 1 for the bracket.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ContentPageHeroBanner").append(')')
    }

    override fun fromJson(reader: JsonReader): ContentPageHeroBanner {
        // Every local starts null so that after the loop a key absent from the JSON can be
        // detected; a repeated key keeps the last value read.
        var title: String? = null
        var text: String? = null
        var imageURL: String? = null
        var titleElement: String? = null
        var textColor: String? = null
        var primaryButton: HeroBannerButton? = null
        var secondaryButton: HeroBannerButton? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but set to null fails here at once, before the remaining
                // keys are read.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                1 -> text = nullableStringAdapter.fromJson(reader)
                2 -> imageURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageURL",
                        "imageURL", reader)
                3 -> titleElement = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("titleElement", "titleElement", reader)
                4 -> textColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textColor", "textColor", reader)
                5 -> primaryButton = nullableHeroBannerButtonAdapter.fromJson(reader)
                6 -> secondaryButton = nullableHeroBannerButtonAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required local still null here was never in the object, so missingProperty is
        // thrown, e.g. JSON without textColor fails even if every other key parsed.
        return ContentPageHeroBanner(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                text = text,
                imageURL = imageURL ?: throw Util.missingProperty("imageURL", "imageURL", reader),
                titleElement = titleElement ?: throw Util.missingProperty("titleElement", "titleElement", reader),
                textColor = textColor ?: throw Util.missingProperty("textColor", "textColor", reader),
                primaryButton = primaryButton,
                secondaryButton = secondaryButton
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContentPageHeroBanner?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("text")
        // Null text is handed to the nullable adapter instead of being skipped; with Moshi's
        // default writer settings a null value drops its key from the output.
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("imageURL")
        stringAdapter.toJson(writer, value_.imageURL)
        writer.name("titleElement")
        stringAdapter.toJson(writer, value_.titleElement)
        writer.name("textColor")
        stringAdapter.toJson(writer, value_.textColor)
        writer.name("primaryButton")
        nullableHeroBannerButtonAdapter.toJson(writer, value_.primaryButton)
        writer.name("secondaryButton")
        nullableHeroBannerButtonAdapter.toJson(writer, value_.secondaryButton)
        writer.endObject()
    }
}
