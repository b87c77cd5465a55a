/*
 * Converts CarouselListsDTO to and from a JSON object with one items key, handing the list to
 * Moshi's List<SocialList> adapter. fromJson tracks in a bitmask whether items arrived. If it did,
 * it uses the plain constructor; otherwise it uses a cached reflective one that fills in the
 * empty-list default.
 */
package com.obdalio.services.lists.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CarouselListsDTOJsonAdapter(
  moshi: Moshi,
): JsonAdapter<CarouselListsDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val listOfSocialListAdapter: JsonAdapter<List<SocialList>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SocialList::class.java),
      emptySet(), "items")

  @Volatile
  private var constructorRef: Constructor<CarouselListsDTO>? = null

  /**
   * Capacity 38 equals the length of GeneratedJsonAdapter(CarouselListsDTO): 21 + 16 + 1
   * characters.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CarouselListsDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): CarouselListsDTO {
    reader.beginObject()
    var items: List<SocialList>? = null
    // All bits set marks every parameter as defaulted; reading items clears bit 0.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null here throws instead of falling back to the default, and a repeated items
            // key keeps the last value.
            items = listOfSocialListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
                "items", reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with items present the mask is 0xfffffffe; with no items key it stays -1, and the
    // set bit 0 tells the constructor to use emptyList().
    @Suppress("NAME_SHADOWING")
    return if (mask0 == 0xfffffffe.toInt()) {
      CarouselListsDTO(
          items = items!!
      )
    } else {
      // Reflectively invokes the synthetic constructor.
      val localConstructor = constructorRef ?:
          CarouselListsDTO::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }

      return localConstructor.newInstance(
          items,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CarouselListsDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfSocialListAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
