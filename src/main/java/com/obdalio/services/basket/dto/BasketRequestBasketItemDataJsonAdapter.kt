/*
 * Converts BasketRequestBasketItemData to and from a JSON object with optional string keys "id"
 * and "title". Reading records which keys appeared in a bit mask and passes that mask to the
 * Kotlin default-argument constructor, which is looked up once and cached in constructorRef, so
 * absent keys keep the class defaults. Writing always emits both keys.
 */
package com.obdalio.services.basket.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Functionality for Moshi to serialize and deserialize [BasketRequestBasketItemData].
 */
class BasketRequestBasketItemDataJsonAdapter(moshi: Moshi) :
  JsonAdapter<BasketRequestBasketItemData>() {

  private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("BasketRequestBasketItemData").append(')') }

  override fun fromJson(reader: JsonReader): BasketRequestBasketItemData {
    var id: String? = null
    var title: String? = null
    // Bit 0 stands for id and bit 1 for title. A set bit makes the constructor use that
    // parameter's default, so starting at -1 defaults every parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so an explicit null overrides the
          // default. With only "title" present, mask0 ends at -3 and id keeps its default.
          mask0 = mask0 and 0xfffffffeL.toInt()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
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
    val localConstructor: Constructor<BasketRequestBasketItemData> =
        this.constructorRef ?: BasketRequestBasketItemData::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // The trailing null fills the marker parameter, which only sets this constructor's signature
    // apart from the plain one.
    return localConstructor.newInstance(
        id,
        title,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: BasketRequestBasketItemData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)

    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)

    writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<BasketRequestBasketItemData>? = null
}
