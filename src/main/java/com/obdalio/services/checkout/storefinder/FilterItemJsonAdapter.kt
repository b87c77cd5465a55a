/*
 * Converts FilterItem objects to and from JSON objects with the keys id, title, isCategory and
 * count, using Moshi. The constructor obtains one delegate adapter per field type from the Moshi
 * instance. fromJson gathers values into locals, then builds the object through a cached
 * reflective constructor that supplies declared defaults for keys the input lacked. toJson writes
 * all four keys in a fixed order.
 */
package com.obdalio.services.checkout.storefinder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FilterItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FilterItem>() {
  /**
   * The order matters because selectName returns the index in this list, and the when branches in
   * fromJson match those indexes as 0 to 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "isCategory",
      "count")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isCategory")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "count")

  /**
   * This is filled on the first fromJson call and reused after that. Concurrent first calls may
   * each look the constructor up, and each stores the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<FilterItem>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("FilterItem").append(')')
  }

  override fun fromJson(reader: JsonReader): FilterItem {
    var localId: String? = null
    var localTitle: String? = null
    var localIsCategory: Boolean = false
    var localCount: Int = 0
    reader.beginObject()
    // Every bit starts set, and a set bit tells the defaults constructor to use that parameter's
    // declared default. Reading isCategory clears bit 2 and reading count clears bit 3. For
    // example, input holding only id, title and count gives -1 and 0xfffffff7, so isCategory keeps
    // its default. If a key appears twice, the last value wins.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped along with their values, so extra fields in the input are
          // ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for id fails here at once. A missing id fails only after the
          // object ends, through missingProperty.
          localId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          localTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
              "title", reader)
        }
        2 -> {
          localIsCategory = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCategory", "isCategory", reader)
          // $mask = $mask and (1 shl 2).inv()
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          localCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
              "count", reader)
          // $mask = $mask and (1 shl 3).inv()
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<FilterItem> = this.constructorRef ?:
        FilterItem::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
    // The last two arguments are the mask and a null for the marker parameter.
    return localConstructor.newInstance(
        localId ?: throw Util.missingProperty("id", "id", reader),
        localTitle ?: throw Util.missingProperty("title", "title", reader),
        localIsCategory,
        localCount,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: FilterItem?) {
    // Only the top-level value is checked for null; each field is then written through its
    // delegate adapter.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("isCategory")
    booleanAdapter.toJson(writer, value.isCategory)
    writer.name("count")
    intAdapter.toJson(writer, value.count)
    writer.endObject()
  }
}
