/*
 * Converts a StoreListPage to and from a JSON object with the keys "data", "total" and "offset",
 * using Moshi. fromJson walks the object's keys, hands the store list to a list adapter and both
 * numbers to one shared Int adapter, and builds the page only after the object is closed. toJson
 * writes the same three keys in a fixed order. On read, all three keys are required and none may
 * be null.
 */
package com.obdalio.services.account.store

import com.obdalio.services.store.Store
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StoreListPageJsonAdapter(moshi: Moshi) : JsonAdapter<StoreListPage>() {
  /**
   * The index of each name here is the value selectName returns, so the order must match the 0, 1
   * and 2 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "total", "offset")

  private val listOfStoreAdapter: JsonAdapter<List<Store>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Store::class.java), emptySet(),
      "data")

  /**
   * Used for both "total" and "offset".
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("StoreListPage").append(')') }

  override fun fromJson(reader: JsonReader): StoreListPage {
    var data_: List<Store>? = null
    var total: Int? = null
    var offset: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options, so the name and its value are both
      // skipped and unknown fields are ignored.
      when (reader.selectName(options)) {
        0 -> data_ = listOfStoreAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        1 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
            reader)
        2 -> offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset", "offset",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key fails only here, after the whole object is read: {"data":[],"total":3} throws
    // for offset.
    return StoreListPage(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        total = total ?: throw Util.missingProperty("total", "total", reader),
        offset = offset ?: throw Util.missingProperty("offset", "offset", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: StoreListPage?) {
    // Null pages are refused unless the adapter is wrapped with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfStoreAdapter.toJson(writer, value_.data)
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.name("offset")
    intAdapter.toJson(writer, value_.offset)
    writer.endObject()
  }
}
