/*
 * Converts HeroBannerButton to and from a JSON object with the keys link and label. fromJson
 * collects both fields in nullable locals while scanning the object, then builds the button only
 * after the object closes. toJson writes both keys in a fixed order through one shared String
 * adapter.
 */
package com.obdalio.service.contentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class HeroBannerButtonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HeroBannerButton>() {
  /**
   * The index order here is what selectName returns: 0 for link, 1 for label, and -1 for any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("link", "label")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "link")

  /**
   * Capacity 38 is exactly 21 + 16 + 1 characters of the result.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("HeroBannerButton").append(')')
  }

  public override fun fromJson(reader: JsonReader): HeroBannerButton {
    var link: String? = null
    var label: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws at once, and a repeated key overwrites the earlier value.
        0 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
        1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key throws missingProperty here instead of building a half-filled button.
    return HeroBannerButton(
        link = link ?: throw Util.missingProperty("link", "link", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: HeroBannerButton?) {
    // Callers that need null written must wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.endObject()
  }
}
