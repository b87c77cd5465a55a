/*
 * Converts BasketRequestBasket to and from a JSON object with the keys "items", a list of
 * BasketRequestBasketItem, and "uuid", an optional string. Reading tracks the present keys in a
 * bit mask and builds the object through the Kotlin default-argument constructor, which is cached
 * in constructorRef after the first lookup, so an absent key takes the class default. Writing
 * always emits both keys.
 */
package com.obdalio.services.basket.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Functionality for Moshi to serialize and deserialize [BasketRequestBasket].
 */
class BasketRequestBasketJsonAdapter(moshi: Moshi) : JsonAdapter<BasketRequestBasket>() {

  private val options: JsonReader.Options = JsonReader.Options.of("items", "uuid")

  /**
   * The parameterized List type makes Moshi supply a list adapter that reads and writes each
   * element with Moshi's adapter for BasketRequestBasketItem.
   */
  private val listOfBasketRequestBasketItemAdapter:
      JsonAdapter<List<BasketRequestBasketItem>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, BasketRequestBasketItem::class.java), emptySet(), "items")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "uuid")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("BasketRequestBasket").append(')') }

  override fun fromJson(reader: JsonReader): BasketRequestBasket {
    var items: List<BasketRequestBasketItem>? = null
    var uuid: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Unlike uuid, items may be absent but not null. A JSON null throws here, while a
          // missing key only keeps bit 0 set, so the default list is used.
          items = listOfBasketRequestBasketItemAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("items", "items", reader)

          mask0 = mask0 and 0xfffffffeL.toInt()
        }
        1 -> {
          uuid = nullableStringAdapter.fromJson(reader)
          // For {"uuid": "u1"} alone, mask0 goes from -1 to -3, leaving only bit 0 set. Items is
          // therefore defaulted and uuid is taken from the input.
          mask0 = mask0 and 0xfffffffdL.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<BasketRequestBasket> =
        this.constructorRef ?: BasketRequestBasket::class.java.getDeclaredConstructor(
        List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    return localConstructor.newInstance(
        items,
        uuid,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: BasketRequestBasket?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("items")
    listOfBasketRequestBasketItemAdapter.toJson(writer, value.items)

    writer.name("uuid")
    nullableStringAdapter.toJson(writer, value.uuid)

    writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<BasketRequestBasket>? = null
}
