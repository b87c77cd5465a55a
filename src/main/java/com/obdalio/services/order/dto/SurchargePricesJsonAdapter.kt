package com.obdalio.services.order.dto

import com.obdalio.services.product.data.Price
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SurchargePricesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SurchargePrices>() {
  private val options: JsonReader.Options = JsonReader.Options.of("singleUsePlastic",
      "totalSurcharges")

  private val nullablePriceAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java, emptySet(),
      "singleUsePlastic")

  @Volatile
  private var constructorRef: Constructor<SurchargePrices>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SurchargePrices").append(')') }

  override fun fromJson(reader: JsonReader): SurchargePrices {
    var singleUsePlastic: Price? = null
    var totalSurcharges: Price? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          singleUsePlastic = nullablePriceAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          totalSurcharges = nullablePriceAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with default values are set, use the constructor without reflection
      return SurchargePrices(
          singleUsePlastic = singleUsePlastic,
          totalSurcharges = totalSurcharges
      )
    } else {
      val localConstructor: Constructor<SurchargePrices> = this.constructorRef ?:
          SurchargePrices::class.java.getDeclaredConstructor(Price::class.java, Price::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          singleUsePlastic,
          totalSurcharges,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SurchargePrices?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("singleUsePlastic")
    nullablePriceAdapter.toJson(writer, value_.singleUsePlastic)
    writer.name("totalSurcharges")
    nullablePriceAdapter.toJson(writer, value_.totalSurcharges)
    writer.endObject()
  }
}
