/*
 * Converts ErrorData to and from JSON with Moshi, handing each of nine known keys to a per-type
 * adapter taken from the Moshi instance. fromJson reads keys in any order and records which ones
 * appeared in a bitmask. If every key appeared, it calls the primary constructor; otherwise it
 * reflectively calls a constructor that fills the missing ones with ErrorData's own defaults.
 * toJson writes all nine keys in a fixed order. The cached constructor is the only state kept
 * between calls.
 */
package com.obdalio.network.client.error

import com.obdalio.network.model.ErrorProduct
import com.obdalio.network.model.RestrictedProduct
import com.obdalio.network.model.SpendingLimit
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ErrorDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ErrorData>() {
  /**
   * selectName returns a name's position in this list, and position n maps to bit 1 shl n in
   * mask0, so reordering names requires matching changes to the when branches and their bit
   * constants.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dateOfBirth",
      "restrictedProducts", "restricted", "cutOffDateTime", "startDateTime", "endDateTime",
      "ageRestrictedProducts", "unavailableProducts", "spendingLimit")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "dateOfBirth")

  private val nullableListOfRestrictedProductAdapter: JsonAdapter<List<RestrictedProduct>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RestrictedProduct::class.java),
      emptySet(), "restrictedProducts")

  /**
   * A non-nullable adapter; fromJson still checks its result for null and fails with the key name
   * if it is null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "restricted")

  /**
   * One adapter serves all three timestamp keys: cutOffDateTime, startDateTime and endDateTime.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "cutOffDateTime")

  /**
   * Shared by ageRestrictedProducts and unavailableProducts, which have the same element type.
   */
  private val nullableListOfErrorProductAdapter: JsonAdapter<List<ErrorProduct>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ErrorProduct::class.java),
      emptySet(), "ageRestrictedProducts")

  private val nullableSpendingLimitAdapter: JsonAdapter<SpendingLimit?> =
      moshi.adapter(SpendingLimit::class.java, emptySet(), "spendingLimit")

  @Volatile
  private var constructorRef: Constructor<ErrorData>? = null

  /**
   * 31 is the exact length of the result: 21 characters for the prefix, 9 for ErrorData and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ErrorData").append(')') }

  override fun fromJson(reader: JsonReader): ErrorData {
    var dateOfBirth: String? = null
    var restrictedProducts: List<RestrictedProduct>? = null
    // These starting values for the non-null fields only occupy the slots; when a key is absent
    // its bit stays set, and the defaults constructor ignores the value passed.
    var restricted: Boolean? = false
    var cutOffDateTime: Long? = 0L
    var startDateTime: Long? = 0L
    var endDateTime: Long? = 0L
    var ageRestrictedProducts: List<ErrorProduct>? = null
    var unavailableProducts: List<ErrorProduct>? = null
    var spendingLimit: SpendingLimit? = null
    // All bits start set, and each key that is read clears its bit; for example, reading only
    // dateOfBirth and restricted clears bits 0 and 2, leaving 0xFFFFFFFA.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown keys are skipped along with their values, so extra fields in the response do
          // not break parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is stored and still clears the bit, so it replaces the class
          // default instead of falling back to it.
          dateOfBirth = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          restrictedProducts = this.nullableListOfRestrictedProductAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          restricted = this.booleanAdapter.fromJson(reader)
          // A null here makes Util.unexpectedNull build a JsonDataException naming both the
          // property and the JSON key.
          if (restricted == null) {
            throw Util.unexpectedNull("restricted", "restricted", reader)
          }
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          cutOffDateTime = this.longAdapter.fromJson(reader)
          if (cutOffDateTime == null) {
            throw Util.unexpectedNull("cutOffDateTime", "cutOffDateTime", reader)
          }
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          startDateTime = this.longAdapter.fromJson(reader)
          if (startDateTime == null) {
            throw Util.unexpectedNull("startDateTime", "startDateTime", reader)
          }
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          endDateTime = this.longAdapter.fromJson(reader)
          if (endDateTime == null) {
            throw Util.unexpectedNull("endDateTime", "endDateTime", reader)
          }
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          ageRestrictedProducts = this.nullableListOfErrorProductAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          unavailableProducts = this.nullableListOfErrorProductAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          spendingLimit = this.nullableSpendingLimitAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
      }
    }
    reader.endObject()
    // This constant has every bit set except the low nine, so it matches only when all nine keys
    // were read. A repeated key overwrites the earlier value and clears the same bit again.
    if (mask0 == 0xfffffe00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ErrorData(
          dateOfBirth,
          restrictedProducts,
          restricted!!,
          cutOffDateTime!!,
          startDateTime!!,
          endDateTime!!,
          ageRestrictedProducts,
          unavailableProducts,
          spendingLimit
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ErrorData> = this.constructorRef ?:
          ErrorData::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Boolean::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, List::class.java,
          List::class.java, SpendingLimit::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 tells the constructor which parameters take their defaults, namely those whose bits
      // are still set; the trailing null fills the marker parameter.
      val localInstance = localConstructor.newInstance(
          dateOfBirth,
          restrictedProducts,
          restricted,
          cutOffDateTime,
          startDateTime,
          endDateTime,
          ageRestrictedProducts,
          unavailableProducts,
          spendingLimit,
          mask0,
          null
      )
      return localInstance
    }
  }

  override fun toJson(writer: JsonWriter, value_: ErrorData?) {
    // Null is rejected here; to allow it, callers wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including nullable ones, in the same order as options.
    writer.beginObject()
    writer.name("dateOfBirth")
    this.nullableStringAdapter.toJson(writer, value_.dateOfBirth)
    writer.name("restrictedProducts")
    this.nullableListOfRestrictedProductAdapter.toJson(writer, value_.restrictedProducts)
    writer.name("restricted")
    this.booleanAdapter.toJson(writer, value_.restricted)
    writer.name("cutOffDateTime")
    this.longAdapter.toJson(writer, value_.cutOffDateTime)
    writer.name("startDateTime")
    this.longAdapter.toJson(writer, value_.startDateTime)
    writer.name("endDateTime")
    this.longAdapter.toJson(writer, value_.endDateTime)
    writer.name("ageRestrictedProducts")
    this.nullableListOfErrorProductAdapter.toJson(writer, value_.ageRestrictedProducts)
    writer.name("unavailableProducts")
    this.nullableListOfErrorProductAdapter.toJson(writer, value_.unavailableProducts)
    writer.name("spendingLimit")
    this.nullableSpendingLimitAdapter.toJson(writer, value_.spendingLimit)
    writer.endObject()
  }
}
