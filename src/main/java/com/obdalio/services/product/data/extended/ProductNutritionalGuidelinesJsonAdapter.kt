/*
 * Converts ProductNutritionalGuidelines to and from a JSON object holding one required entries
 * array, handing the elements to a Moshi list adapter. With no optional fields there is no default
 * mask, so fromJson calls the primary constructor directly rather than a reflected one.
 */
package com.obdalio.services.product.data.extended

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ProductNutritionalGuidelinesJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductNutritionalGuidelines>() {
  private val options: JsonReader.Options = JsonReader.Options.of("entries")

  private val listOfProductNutritionalGuidelineAdapter:
      JsonAdapter<List<ProductNutritionalGuideline>> =
      moshi.adapter<List<ProductNutritionalGuideline>>(Types.newParameterizedType(List::class.java,
      ProductNutritionalGuideline::class.java), emptySet(), "entries")

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ProductNutritionalGuidelines").append(')') }

  public override fun fromJson(reader: JsonReader): ProductNutritionalGuidelines {
    var entries: List<ProductNutritionalGuideline>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null for entries throws here, while an absent key throws only after the
          // object ends; an empty array is accepted as an empty list.
          entries = listOfProductNutritionalGuidelineAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("entries", "entries", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProductNutritionalGuidelines(
        entries ?: throw Util.missingProperty("entries", "entries", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ProductNutritionalGuidelines?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output always has exactly one key, entries, and drops any unknown keys that fromJson
    // skipped.
    writer.beginObject()
    writer.name("entries")
    listOfProductNutritionalGuidelineAdapter.toJson(writer, value.entries)
    writer.endObject()
  }
}
