/*
 * Converts ProductInformation.Quantity to and from a JSON object with the keys amount and unit.
 * Reading follows the same scheme as the ProductInformation adapter: bit 0 of the mask records
 * whether amount appeared. The result comes from the direct constructor when amount appeared, or
 * from Kotlin's cached defaults constructor when it did not. unit has no default, so a missing
 * unit throws on both paths.
 */
package com.obdalio.basketlegacy.domain.data.recipes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductInformation_QuantityJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductInformation.Quantity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "unit")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "unit")

  @Volatile
  private var constructorRef: Constructor<ProductInformation.Quantity>? = null

  override fun fromJson(reader: JsonReader): ProductInformation.Quantity {
    // Reading amount clears bit 0, turning -1 into 0xfffffffe.
    var mask0 = -1
    // Starting at 0 rather than null gives the reflective path a non-null Int even when the key is
    // absent.
    var amount: Int? = 0
    var unit: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
              "amount", reader)
          // $mask = $mask and (1 shl 0).inv()
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> unit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit",
            "unit", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"amount":2,"unit":"g"} builds Quantity(2, "g") directly, while {"unit":"g"} keeps
    // the mask at -1 and yields amount 0 reflectively.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ProductInformation.Quantity(
          amount = amount!!,
          unit = unit ?: throw Util.missingProperty("unit", "unit", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      var constructor: Constructor<ProductInformation.Quantity>? = constructorRef
      if (constructor == null) {
        // The parameters are amount, unit, the mask and a marker; constructorRef keeps the result
        // after the first lookup.
        constructor = ProductInformation.Quantity::class.java.getDeclaredConstructor(
            Integer.TYPE,
            String::class.java,
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER
            )
        constructorRef = constructor
      }
      // With bit 0 set, the amount passed is ignored and the declared default 0 is used.
      return constructor.newInstance(amount,
          unit ?: throw Util.missingProperty("unit", "unit", reader), mask0, null)
    }
  }

  /**
   * Writes amount before unit, and both keys every time.
   */
  override fun toJson(writer: JsonWriter, value_: ProductInformation.Quantity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    intAdapter.toJson(writer, value_.amount)
    writer.name("unit")
    stringAdapter.toJson(writer, value_.unit)
    writer.endObject()
  }

  /**
   * 49 is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("ProductInformation.Quantity").append(')')
  }
}
