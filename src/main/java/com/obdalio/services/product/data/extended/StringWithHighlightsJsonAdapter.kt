/*
 * Converts StringWithHighlights to and from a JSON object with the keys "name" and "highlights"
 * using Moshi. fromJson reads the keys in any order and clears one bit in a mask for each key it
 * finds. When both keys were found, it calls the primary constructor directly. Otherwise it calls
 * Kotlin's synthetic default-argument constructor, which is looked up once by reflection and
 * cached in a volatile field. toJson always writes both keys.
 */
package com.obdalio.services.product.data.extended

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class StringWithHighlightsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StringWithHighlights>() {
  /**
   * selectName returns the position of the key in this list (0 for name, 1 for highlights) or -1
   * for any other key, so the order here must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "highlights")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val listOfHighlightRangeAdapter: JsonAdapter<List<HighlightRange>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HighlightRange::class.java),
      emptySet(), "highlights")

  /**
   * Volatile makes the cached constructor visible across threads. Threads that race may each do
   * the lookup, and the later write simply replaces the earlier one.
   */
  @Volatile
  private var constructorRef: Constructor<StringWithHighlights>? = null

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("StringWithHighlights").append(')') }

  public override fun fromJson(reader: JsonReader): StringWithHighlights {
    var name: String? = null
    var highlights: List<HighlightRange>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws here, while a key that is missing leaves name null and
          // its mask bit set.
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          highlights = listOfHighlightRangeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("highlights", "highlights", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // The mask is 0xfffffffc only when bits 0 and 1 were both cleared. For example, input with
    // only "name" gives 0xfffffffe, which takes the reflective branch with the highlights bit
    // still set.
    return if (mask0 == 0xfffffffc.toInt()) {
      StringWithHighlights(
        name = name!!,
        highlights = highlights!!
      )
    } else {
      // In the synthetic constructor, set mask bits mark parameters that should take their
      // declared default, so the null passed for a missing field is not used for it.
      val localConstructor: Constructor<StringWithHighlights> =
          this.constructorRef ?:
          StringWithHighlights::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
        name,
        highlights,
        mask0,
        null
      )
    }
  }

  /**
   * Null values are rejected rather than written, so callers that need nulls must wrap this
   * adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value: StringWithHighlights?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("highlights")
    listOfHighlightRangeAdapter.toJson(writer, value.highlights)
    writer.endObject()
  }
}
