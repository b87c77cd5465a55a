/*
 * Converts an Item to and from a JSON object with the keys "type", "uuid" and "data" using Moshi.
 * Reading walks the object once, matches each key by its index in options, decodes values with the
 * sub-adapters built in the constructor and skips unknown keys. All three fields are required and
 * non-null, so a missing or null one throws. Writing emits the same three keys in a fixed order,
 * with product stored under "data".
 */
package com.obdalio.services.lists.data

import com.obdalio.services.product.data.ProductListItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ItemJsonAdapter(moshi: Moshi) : JsonAdapter<Item>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "uuid", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "type")

  private val productListItemAdapter: JsonAdapter<ProductListItem> =
      moshi.adapter(ProductListItem::class.java, setOf(), "product")

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Item").append(')') }

  override fun fromJson(reader: JsonReader): Item {
    var type: String? = null
    var uuid: String? = null
    var product: ProductListItem? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options (0 for "type", 1 for "uuid", 2 for "data")
      // or -1 for any other key.
      when (reader.selectName(this.options)) {
        0 -> type = this.stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("type", "type", reader)

        1 -> uuid = this.stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("uuid", "uuid", reader)

        // The JSON key is "data" but the property is product, so errors name both.
        2 -> product = this.productListItemAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("product", "data", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()

          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing-field checks run only after endObject, so a repeated key simply overwrites the
    // earlier value.
    return Item(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
        product = product ?: throw Util.missingProperty("product", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Item?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    this.stringAdapter.toJson(writer, value_.type)
    writer.name("uuid")
    this.stringAdapter.toJson(writer, value_.uuid)
    writer.name("data")
    this.productListItemAdapter.toJson(writer, value_.product)
    writer.endObject()
  }
}
