/*
 * Reads and writes ValidateOrderErrorData as JSON with Moshi, using one shared list adapter for
 * both product lists and a separate adapter for the spending limit. fromJson marks each field it
 * sees in a bit mask. It then picks the primary constructor when all three appeared, and otherwise
 * the reflective defaults constructor, caching that constructor after first use. toJson emits all
 * three names in fixed order.
 */
package com.obdalio.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValidateOrderErrorDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ValidateOrderErrorData>() {
  /**
   * Positions 0 to 2 are what selectName returns and must match the when branches below.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("ageRestrictedProducts", "unavailableProducts", "spendingLimit")

  /**
   * Requested under the ageRestrictedProducts name but also used for unavailableProducts, since
   * both have the same type.
   */
  private val nullableListOfErrorProductAdapter: JsonAdapter<List<ErrorProduct>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ErrorProduct::class.java),
      emptySet(), "ageRestrictedProducts")

  private val nullableSpendingLimitAdapter: JsonAdapter<SpendingLimit?> =
      moshi.adapter(SpendingLimit::class.java, emptySet(), "spendingLimit")

  @Volatile
  private var constructorRef: Constructor<ValidateOrderErrorData>? = null

  /**
   * 44 is the exact length: 21 for the prefix, 22 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ValidateOrderErrorData").append(')')
  }

  override fun fromJson(reader: JsonReader): ValidateOrderErrorData {
    var ageRestrictedProducts: List<ErrorProduct>? = null
    var unavailableProducts: List<ErrorProduct>? = null
    var spendingLimit: SpendingLimit? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          ageRestrictedProducts =
              nullableListOfErrorProductAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          unavailableProducts =
              nullableListOfErrorProductAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          // A JSON null is accepted and stored here; only an absent name leaves this bit set.
          spendingLimit =
              nullableSpendingLimitAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With only spendingLimit present, mask0 is -1 and 4.inv() = -5, so bits 0 and 1 tell the
    // defaults constructor to supply null for both lists. A list that is present but null clears
    // its bit and is passed as null directly.
    return if (mask0 == (-8)) {
      // All parameters with defaults are set
      ValidateOrderErrorData(
          ageRestrictedProducts = ageRestrictedProducts,
          unavailableProducts = unavailableProducts,
          spendingLimit = spendingLimit
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ValidateOrderErrorData> =
          this.constructorRef ?:
              ValidateOrderErrorData::class.java.getDeclaredConstructor(List::class.java,
                  List::class.java, SpendingLimit::class.java, Int::class.javaPrimitiveType,
                  Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          ageRestrictedProducts,
          unavailableProducts,
          spendingLimit,
          mask0,
          null
      )
    }
  }

  /**
   * Null field values are handed to the nested adapters; whether a null keeps its name in the
   * output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ValidateOrderErrorData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ageRestrictedProducts")
    nullableListOfErrorProductAdapter.toJson(writer, value_.ageRestrictedProducts)
    writer.name("unavailableProducts")
    nullableListOfErrorProductAdapter.toJson(writer, value_.unavailableProducts)
    writer.name("spendingLimit")
    nullableSpendingLimitAdapter.toJson(writer, value_.spendingLimit)
    writer.endObject()
  }
}
