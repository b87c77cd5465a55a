/*
 * Converts OnboardingItem to and from a JSON object whose title and buttonURL strings are required
 * and non-null. fromJson buffers both values while scanning and ignores unknown keys. It builds
 * the item after endObject and throws if either key is null or absent. toJson writes title, then
 * buttonURL.
 */
package com.obdalio.configuration.homepage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OnboardingItemJsonAdapter(moshi: Moshi) : JsonAdapter<OnboardingItem>() {

    /**
     * Index 0 is title and index 1 is buttonURL in the when of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "title",
            "buttonURL")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")

    override fun toString(): String = "GeneratedJsonAdapter(OnboardingItem)"

    override fun fromJson(reader: JsonReader): OnboardingItem {
        reader.beginObject()
        var title: String? = null
        var buttonURL: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> buttonURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttonURL", "buttonURL", reader)
                -1 -> {
                    // selectName returned -1 without consuming the name, so both the name and its
                    // value are skipped, as for an extra "icon" entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"title": "Start"} alone, buttonURL stays null and the missing-property error is
        // thrown.
        return OnboardingItem(
                title ?: throw Util.missingProperty("title", "title", reader),
                buttonURL ?: throw Util.missingProperty("buttonURL", "buttonURL", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OnboardingItem?) {
        // Null values need nullSafe(), since this adapter writes only objects.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("buttonURL")
        stringAdapter.toJson(writer, value_.buttonURL)
        writer.endObject()
    }
}
