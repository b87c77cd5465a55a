/*
 * Converts ContentPageProductWrapper to and from a JSON object whose single key, productCards,
 * holds a list read and written by a Moshi adapter for List<ProductCard>. fromJson skips any other
 * key and fails if productCards is missing or null. toJson writes only that key.
 */
package com.obdalio.service.contentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ContentPageProductWrapperJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContentPageProductWrapper>() {
  /**
   * selectName returns 0 for productCards and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productCards")

  private val listOfProductCardAdapter: JsonAdapter<List<ProductCard>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductCard::class.java),
      emptySet(), "productCards")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ContentPageProductWrapper").append(')') }

  override fun fromJson(reader: JsonReader): ContentPageProductWrapper {
    var productCards: List<ProductCard>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null throws here at once, while an absent key is caught only after the loop. If
        // the key repeats, its last value wins.
        0 -> {
          // productCards
          productCards = listOfProductCardAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "productCards", "productCards", reader)
        }
      }
    }
    reader.endObject()
    // No parameter has a default here, so the constructor is called directly.
    return ContentPageProductWrapper(
        productCards = productCards ?: throw Util.missingProperty("productCards", "productCards",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContentPageProductWrapper?) {
    // Null input throws rather than writing a JSON null; wrapping the adapter with nullSafe allows
    // null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productCards")
    listOfProductCardAdapter.toJson(writer, value_.productCards)
    writer.endObject()
  }
}
