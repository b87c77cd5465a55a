/*
 * Reads and writes a ResultWrapper as a JSON object whose only handled key is "data", whose value
 * goes to a Moshi adapter built for the single type argument.
 */
package com.obdalio.configuration.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

@Suppress("ClassName")
internal class ResultWrapperJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<ResultWrapper<T>>() {
  init {
    // T is the only type variable, so exactly one type argument is accepted; any other count makes
    // construction throw IllegalArgumentException.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableTNullableAnyAdapter: JsonAdapter<T?> =
      moshi.adapter<Any>(types[0], emptySet(), "data") as JsonAdapter<T?>

  override fun toString(): String = "GeneratedJsonAdapter(ResultWrapper)"

  override fun fromJson(reader: JsonReader): ResultWrapper<T> {
    var data: T? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for "data" and -1 for any other key, whose name and value are both
      // skipped so reading continues.
      when (reader.selectName(this.options)) {
        0 -> data = this.nullableTNullableAnyAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "data" is absent or null, data stays null and is cast to T unchecked, so a non-null T can
    // still receive null.
    @Suppress("UNCHECKED_CAST")
    return ResultWrapper(
        data = data as T)
  }

  override fun toJson(writer: JsonWriter, value_: ResultWrapper<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("data")
    this.nullableTNullableAnyAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
