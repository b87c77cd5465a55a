/*
 * Reads and writes SuggestedLists as a JSON object whose data array goes through the Moshi adapter
 * for SuggestedList. Unknown keys are skipped. If data is present, the plain constructor builds
 * the result. If it is absent, a cached reflective constructor taking a default mask lets Kotlin
 * supply the empty list.
 */
package com.obdalio.services.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SuggestedListsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SuggestedLists>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfSuggestedListAdapter: JsonAdapter<List<SuggestedList>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SuggestedList::class.java),
      emptySet(), "data")

  /**
   * Set on the first input that lacks data; it is volatile so the cached constructor is visible
   * across threads, and a concurrent first use only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SuggestedLists>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SuggestedLists").append(')')
    }

  override fun fromJson(reader: JsonReader): SuggestedLists {
    var data_: List<SuggestedList>? = null
    // Bit 0 stands for data; a set bit asks the mask constructor to apply that parameter's
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null array throws here instead of taking the empty default.
          data_ = listOfSuggestedListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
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
    // Clearing bit 0 turns -1 into 0xfffffffe, so this test is true only when data was read.
    return if (mask0 == 0xfffffffe.toInt()) {
      SuggestedLists(
        data = data_!!
      )
    } else {
      val localConstructor = constructorRef ?: SuggestedLists::class.java.getDeclaredConstructor(
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it }
      localConstructor.newInstance(data_, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: SuggestedLists?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfSuggestedListAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
