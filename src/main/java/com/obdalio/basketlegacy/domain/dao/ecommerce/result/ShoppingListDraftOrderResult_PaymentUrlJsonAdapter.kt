package com.obdalio.basketlegacy.domain.dao.ecommerce.result

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShoppingListDraftOrderResult_PaymentUrlJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShoppingListDraftOrderResult.PaymentUrl>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "data")

  @Volatile
  private var constructorRef: Constructor<ShoppingListDraftOrderResult.PaymentUrl>? = null

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("ShoppingListDraftOrderResult.PaymentUrl").append(')') }

  override fun fromJson(reader: JsonReader): ShoppingListDraftOrderResult.PaymentUrl {
    var data: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with default values are set, use the constructor without reflection
      return ShoppingListDraftOrderResult.PaymentUrl(
          data = data
      )
    } else {
      val localConstructor: Constructor<ShoppingListDraftOrderResult.PaymentUrl> = this.constructorRef ?:
          ShoppingListDraftOrderResult.PaymentUrl::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          data,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ShoppingListDraftOrderResult.PaymentUrl?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableStringAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
