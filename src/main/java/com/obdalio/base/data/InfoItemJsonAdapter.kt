package com.obdalio.base.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class InfoItemJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<InfoItem<T>>() {
  init {
    require(types.size == 1) {
      buildString { append("TypeVariable mismatch: Expecting ").append(1).append(" type for generic type variables [").append("T").append("], but received ").append(types.size) }
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("data")

  @Suppress("UNCHECKED_CAST")
  private val nullableTNullableAnyAdapter: JsonAdapter<T?> = moshi.adapter<Any>(types[0],
      emptySet(), "data") as JsonAdapter<T?>

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("InfoItem").append(')') }

  override fun fromJson(reader: JsonReader): InfoItem<T> {
    var data: T? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = nullableTNullableAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The only parameter defaults to null, so a missing "data" and an explicit null give the same
    // item.
    return InfoItem(
        data = data
    )
  }

  override fun toJson(writer: JsonWriter, value_: InfoItem<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableTNullableAnyAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
