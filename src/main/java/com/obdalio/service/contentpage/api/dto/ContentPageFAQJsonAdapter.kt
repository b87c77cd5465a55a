/*
 * Serializes ContentPageFAQ as a JSON object with a single "faqItems" array, using a list adapter
 * built from Moshi for the elements. No parameter has a default, so fromJson builds the object
 * directly without a mask or reflection.
 */
package com.obdalio.service.contentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ContentPageFAQJsonAdapter(moshi: Moshi) : JsonAdapter<ContentPageFAQ>() {
  private val options: JsonReader.Options = JsonReader.Options.of("faqItems")

  private val listOfFAQItemAdapter: JsonAdapter<List<FAQItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FAQItem::class.java), emptySet(),
      "faqItems")

  override fun toString(): String = "GeneratedJsonAdapter(ContentPageFAQ)"

  override fun fromJson(reader: JsonReader): ContentPageFAQ {
    var faqItems: List<FAQItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null faqItems value throws at once, unknown keys are skipped, and a repeated key keeps
        // the last list.
        0 -> faqItems = listOfFAQItemAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("faqItems", "faqItems", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without faqItems, such as {}, fails here with missingProperty.
    return ContentPageFAQ(
        faqItems = faqItems ?: throw Util.missingProperty("faqItems", "faqItems", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContentPageFAQ?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("faqItems")
    listOfFAQItemAdapter.toJson(writer, value_.faqItems)
    writer.endObject()
  }
}
