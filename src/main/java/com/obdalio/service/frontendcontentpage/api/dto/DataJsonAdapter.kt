/*
 * Reads and writes Data for Moshi. fromJson walks the object's keys, decodes children through a
 * list adapter for FrontendContentPageEntity, skips any other key along with its value, and throws
 * if children is missing or null; toJson writes the object back with only the children key.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {
  /**
   * selectName returns 0 for children and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("children")

  private val listOfFrontendContentPageEntityAdapter:
      JsonAdapter<List<FrontendContentPageEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FrontendContentPageEntity::class.java), emptySet(), "children")

  public override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Data").append(')') }

  public override fun fromJson(reader: JsonReader): Data {
    var children_: List<FrontendContentPageEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null, as in {"children": null}, throws here instead of being stored.
        0 -> children_ = listOfFrontendContentPageEntityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("children", "children", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If children appears twice, the last value read wins; if it never appears, this throws
    // instead of building Data.
    return Data(
        children = children_ ?: throw Util.missingProperty("children", "children", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: Data?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("children")
    listOfFrontendContentPageEntityAdapter.toJson(writer, value.children)
    writer.endObject()
  }
}
