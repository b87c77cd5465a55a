/*
 * Reads and writes Order.Mov as a JSON object with two Long fields, minimumOrderValue and
 * additionalAmountNeeded, each with a constructor default. fromJson clears one mask bit for each
 * field it reads. If both fields were present, it calls the constructor directly; otherwise it
 * reflectively calls the Kotlin defaults constructor, cached in constructorRef. toJson writes both
 * fields in order.
 */
package com.obdalio.services.order.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Order_MovJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Order.Mov>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("minimumOrderValue", "additionalAmountNeeded")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "minimumOrderValue")

  @Volatile
  private var constructorRef: Constructor<Order.Mov>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Order.Mov").append(')')
    }

  override fun fromJson(reader: JsonReader): Order.Mov {
    var minimumOrderValue: Long = 0
    var additionalAmountNeeded: Long = 0
    // Bits of parameters with default values that were not read stay set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is rejected even though this field has a default; the default applies only
          // when the key is absent.
          minimumOrderValue = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("minimumOrderValue", "minimumOrderValue", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          additionalAmountNeeded = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("additionalAmountNeeded", "additionalAmountNeeded", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 is -1 with bits 0 and 1 cleared, so both fields were read. With only minimumOrderValue
    // present, the mask is -2 and the reflective path runs.
    if (mask0 == -4) {
      // All parameters with defaults are set, invoke the constructor directly.
      return Order.Mov(
          minimumOrderValue = minimumOrderValue,
          additionalAmountNeeded = additionalAmountNeeded
      )
    }
    // Invoke the synthetic defaults constructor so missing values get their defaults.
    val localConstructor: Constructor<Order.Mov> = this.constructorRef
        ?: Order.Mov::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // A placeholder 0 is ignored wherever its mask bit is still set, because the constructor
    // substitutes the declared default. The trailing null fills the marker parameter.
    return localConstructor.newInstance(
        minimumOrderValue,
        additionalAmountNeeded,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: Order.Mov?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minimumOrderValue")
    longAdapter.toJson(writer, value_.minimumOrderValue)
    writer.name("additionalAmountNeeded")
    longAdapter.toJson(writer, value_.additionalAmountNeeded)
    writer.endObject()
  }
}
