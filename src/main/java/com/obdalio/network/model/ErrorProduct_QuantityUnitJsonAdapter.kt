/*
 * Reads and writes ErrorProduct.QuantityUnit as a JSON object through Moshi's streaming API.
 * fromJson matches field names by index against a prebuilt options table. It requires unit and
 * records in a bit mask which of the five int fields appeared. When all five appeared it calls the
 * constructor directly; otherwise it uses the reflective default-argument constructor, cached in
 * constructorRef, so missing ints take the class defaults. toJson always writes all six fields.
 */
package com.obdalio.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ErrorProduct_QuantityUnitJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ErrorProduct.QuantityUnit>() {
  /**
   * selectName returns the position in this list, so the order must match the when branches 0 to 5
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("unit", "amount",
      "minimumAmount", "defaultAmount", "maximumAmount", "amountStep")

  /**
   * Delegate adapters are looked up once per adapter instance. An explicit JSON null is rejected
   * at each call site rather than by these adapters.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "unit")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "amount")

  /**
   * Volatile makes a constructor found on one thread visible to the others. A race only repeats
   * the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ErrorProduct.QuantityUnit>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ErrorProduct.QuantityUnit").append(')') }

  override fun fromJson(reader: JsonReader): ErrorProduct.QuantityUnit {
    var unit: String? = null
    var amount = 0
    var minimumAmount = 0
    var defaultAmount = 0
    var maximumAmount = 0
    var amountStep = 0
    // A set bit means the parameter at that position takes its default. Bit 0 (unit) is never
    // cleared, and bits 1 to 5 are cleared as amount through amountStep are read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null for unit fails here; a missing unit fails only after the object is
          // read.
          unit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit",
              "unit", reader)
        }
        1 -> {
          amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
              "amount", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          minimumAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minimumAmount",
              "minimumAmount", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          defaultAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("defaultAmount",
              "defaultAmount", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          maximumAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maximumAmount",
              "maximumAmount", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          amountStep = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amountStep",
              "amountStep", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Once all five ints have cleared their bits, the mask is -1 with bits 1 to 5 cleared. If only
    // amount and amountStep were read, it is 0xffffffdd instead, which takes the reflective path
    // with bits 2 to 4 still set.
    if (mask0 == 0xffffffc1.toInt()) {
      // All parameters with default values are set, use the constructor without reflection
      return ErrorProduct.QuantityUnit(
          unit = unit ?: throw Util.missingProperty("unit", "unit", reader),
          amount = amount,
          minimumAmount = minimumAmount,
          defaultAmount = defaultAmount,
          maximumAmount = maximumAmount,
          amountStep = amountStep
      )
    } else {
      // The lookup signature is String, five property ints, the mask int and the marker, matching
      // the synthetic default constructor.
      val localConstructor: Constructor<ErrorProduct.QuantityUnit> = this.constructorRef ?:
          ErrorProduct.QuantityUnit::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the constructor which arguments to replace with defaults; the values passed
      // for those are the zero placeholders.
      return localConstructor.newInstance(
          unit ?: throw Util.missingProperty("unit", "unit", reader),
          amount,
          minimumAmount,
          defaultAmount,
          maximumAmount,
          amountStep,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ErrorProduct.QuantityUnit?) {
    if (value_ == null) {
      // Nullable values must go through a nullSafe wrapper, because this adapter never writes a
      // JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("unit")
    stringAdapter.toJson(writer, value_.unit)
    writer.name("amount")
    intAdapter.toJson(writer, value_.amount)
    writer.name("minimumAmount")
    intAdapter.toJson(writer, value_.minimumAmount)
    writer.name("defaultAmount")
    intAdapter.toJson(writer, value_.defaultAmount)
    writer.name("maximumAmount")
    intAdapter.toJson(writer, value_.maximumAmount)
    writer.name("amountStep")
    intAdapter.toJson(writer, value_.amountStep)
    writer.endObject()
  }
}
