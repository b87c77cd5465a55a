/*
 * Reads and writes SortOptions as a JSON object with one data array, passing each element to the
 * Moshi adapter for SortOption. In fromJson a bit mask records whether data appeared. If it did,
 * the plain constructor is called. If not, the constructor that takes a mask is called by
 * reflection, so Kotlin fills in the emptyList default.
 */
package com.obdalio.services.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SortOptionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SortOptions>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfSortOptionAdapter: JsonAdapter<List<SortOption>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SortOption::class.java),
      emptySet(), "data")

  /**
   * Looked up on the first input that lacks data and then reused; it is volatile so other threads
   * see it, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SortOptions>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SortOptions").append(')')
    }

  override fun fromJson(reader: JsonReader): SortOptions {
    var data_: List<SortOption>? = null
    // A set bit marks a parameter still on its default, and bit 0 is data, so -1 means nothing was
    // supplied yet.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for data throws here rather than falling back to the empty
          // default.
          data_ = listOfSortOptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
              "data", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of 0xfffffffe means data was read. If the key repeats, the last value wins.
    return if (mask0 == 0xfffffffe.toInt()) {
      SortOptions(
        data = data_!!
      )
    } else {
      val localConstructor = constructorRef ?: SortOptions::class.java.getDeclaredConstructor(
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it }
      localConstructor.newInstance(data_, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: SortOptions?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfSortOptionAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
