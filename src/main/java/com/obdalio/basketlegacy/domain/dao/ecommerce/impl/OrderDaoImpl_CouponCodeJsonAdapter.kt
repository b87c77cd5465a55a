/*
 * Moshi adapter that reads and writes OrderDaoImpl.CouponCode as a JSON object with one required
 * string field, couponCode; other keys are skipped when reading.
 */
package com.obdalio.basketlegacy.domain.dao.ecommerce.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderDaoImpl_CouponCodeJsonAdapter(moshi: Moshi) : JsonAdapter<OrderDaoImpl.CouponCode>() {
  private val options: JsonReader.Options = JsonReader.Options.of("couponCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "couponCode")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("OrderDaoImpl.CouponCode").append(')') }

  override fun fromJson(reader: JsonReader): OrderDaoImpl.CouponCode {
    var couponCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "couponCode" and -1 for any other name, so the -1 branch is the
      // only path for extra keys.
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null is rejected here. If the key appears more than once, the last
            // value wins.
            couponCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("couponCode",
                "couponCode", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key leaves couponCode null, so construction throws missingProperty instead of
    // building an object without a code.
    return OrderDaoImpl.CouponCode(
        couponCode = couponCode ?: throw Util.missingProperty("couponCode", "couponCode", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: OrderDaoImpl.CouponCode?) {
    // This adapter never writes JSON null; callers that need null output must use the nullSafe()
    // wrapper.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("couponCode")
    stringAdapter.toJson(writer, value.couponCode)
    writer.endObject()
  }
}
