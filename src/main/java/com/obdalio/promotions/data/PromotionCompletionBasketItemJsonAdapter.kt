/*
 * Converts PromotionCompletionBasketItem to and from JSON objects with keys sku, quantity and
 * unit. fromJson records each key it reads by clearing a mask bit. When all three appear it calls
 * the constructor directly; otherwise a cached reflected constructor fills in the declared
 * defaults for the missing ones. toJson writes all three keys.
 */
package com.obdalio.promotions.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class PromotionCompletionBasketItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<PromotionCompletionBasketItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sku", "quantity", "unit")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "sku")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(),
      "quantity")

  @Volatile
  private var constructorRef: Constructor<PromotionCompletionBasketItem>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("PromotionCompletionBasketItem").append(')')
    }

  override fun fromJson(reader: JsonReader): PromotionCompletionBasketItem {
    var sku: String? = null
    // Starts at 0, not null, because the reflected constructor takes a primitive int; the 0 is
    // discarded while bit 1 stays set.
    var quantity: Int? = 0
    var unit: String? = null
    // Bits 0, 1 and 2 stand for sku, quantity and unit; clearing all three gives 0xfffffff8.
    var mask: Int = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped; a JSON null throws even though every field has a default.
      when (reader.selectName(options)) {
        -1 -> { reader.skipName(); reader.skipValue() }
        0 -> {
            sku = stringAdapter.fromJson(reader) ?:
                throw unexpectedNull("sku", "sku", reader)
            mask = mask and 0b1.inv()
        }
        1 -> {
            quantity = intAdapter.fromJson(reader) ?:
                throw unexpectedNull("quantity", "quantity", reader)
            mask = mask and 0b10.inv()
        }
        2 -> {
            unit = stringAdapter.fromJson(reader) ?:
                throw unexpectedNull("unit", "unit", reader)
            mask = mask and 0b100.inv()
        }
      }
    }
    reader.endObject()
    // Every parameter with a default was present, so the primary constructor can be used.
    if (mask == 0xfffffff8.toInt()) {
      return PromotionCompletionBasketItem(
          sku = sku!!,
          quantity!!,
          unit = unit!!)
    } else {
      // Example: {"sku":"A1"} leaves mask at 0xfffffffe, so this path runs and quantity becomes 1
      // and unit becomes PIECES.
      val localConstructor =
          constructorRef ?: PromotionCompletionBasketItem::class.java.getDeclaredConstructor(
          String::class.java, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
          }
      // The final null fills the marker parameter.
      return localConstructor.newInstance(
           sku,
           quantity,
           unit,
           mask, null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PromotionCompletionBasketItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sku")
    stringAdapter.toJson(writer, value_.sku)
    writer.name("quantity")
    intAdapter.toJson(writer, value_.quantity)
    writer.name("unit")
    stringAdapter.toJson(writer, value_.unit)
    writer.endObject()
  }
}
