/*
 * Converts PromotionCompletionPrice to and from JSON objects with keys amount and currency, using
 * one String adapter for both. fromJson clears one mask bit per key it reads and uses the plain
 * constructor only when both keys appeared. Otherwise a reflected constructor, cached after its
 * first lookup, supplies the declared defaults. toJson writes both keys.
 */
package com.obdalio.promotions.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class PromotionCompletionPriceJsonAdapter(moshi: Moshi) :
    JsonAdapter<PromotionCompletionPrice>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "amount")

  @Volatile
  private var constructorRef: Constructor<PromotionCompletionPrice>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PromotionCompletionPrice").append(')')
    }

  override fun fromJson(reader: JsonReader): PromotionCompletionPrice {
    var amount: String? = null
    var currency: String? = null
    // Bit 0 is amount and bit 1 is currency; 0xfffffffc means both were read.
    var mask: Int = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped; a JSON null throws instead of falling back to a default.
      when (reader.selectName(options)) {
        -1 -> { reader.skipName(); reader.skipValue() }
        0 -> {
            amount = stringAdapter.fromJson(reader) ?:
                throw unexpectedNull("amount", "amount", reader)
            mask = mask and 0b1.inv()
        }
        1 -> {
            currency = stringAdapter.fromJson(reader) ?:
                throw unexpectedNull("currency", "currency", reader)
            mask = mask and 0b10.inv()
        }
      }
    }
    reader.endObject()
    // Every parameter with a default was present, so the primary constructor can be used.
    if (mask == 0xfffffffc.toInt()) {
      return PromotionCompletionPrice(
          amount = amount!!,
          currency = currency!!)
    } else {
      // Example: {"currency":"USD"} leaves mask at 0xfffffffd, so amount gets its default "0".
      val localConstructor =
          constructorRef ?: PromotionCompletionPrice::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
          }
      // Arguments are the two fields, the mask, then null for the marker parameter.
      return localConstructor.newInstance(
           amount,
           currency,
           mask, null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PromotionCompletionPrice?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    stringAdapter.toJson(writer, value_.amount)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.endObject()
  }
}
