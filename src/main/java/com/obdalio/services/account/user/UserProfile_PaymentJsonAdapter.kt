/*
 * Converts between UserProfile.Payment and a JSON object with five optional, nullable keys: a
 * PaymentMethod, three Long values and a String. Each key that fromJson reads clears one bit of
 * mask0. If all five keys appear, it calls the primary constructor directly. Otherwise a
 * reflectively found default-argument constructor fills in the absent fields. The three Long
 * fields share one adapter, and toJson writes all five keys in the same order as options.
 */
package com.obdalio.services.account.user

import com.obdalio.services.account.ecommerce.PaymentMethod
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserProfile_PaymentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserProfile.Payment>() {
  /**
   * The index order here drives the when branches below and sets each key's mask bit, from
   * "method" at bit 0 to "requestedMethod" at bit 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("method", "outstandingBalance",
      "creditLimit", "lastUpdate", "requestedMethod")

  private val nullablePaymentMethodAdapter: JsonAdapter<PaymentMethod?> =
      moshi.adapter(PaymentMethod::class.java, emptySet(), "method")

  /**
   * One adapter serves outstandingBalance, creditLimit and lastUpdate; the name passed is just the
   * first of them.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "outstandingBalance")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "requestedMethod")

  @Volatile
  private var constructorRef: Constructor<UserProfile.Payment>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("UserProfile.Payment").append(')') }

  override fun fromJson(reader: JsonReader): UserProfile.Payment {
    var result: UserProfile.Payment? = null
    // Starts with all bits set; a bit clears when its key is read, even if the value is a JSON
    // null.
    var mask0 = -1
    reader.beginObject()
    var method: PaymentMethod? = null
    var outstandingBalance: Long? = null
    var creditLimit: Long? = null
    var lastUpdate: Long? = null
    var requestedMethod: String? = null
    // Unknown keys are skipped, and a repeated key overwrites the value read earlier.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          method = nullablePaymentMethodAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          outstandingBalance = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          creditLimit = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          lastUpdate = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          requestedMethod = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFE0 has exactly the low five bits clear, so this branch runs only when every key was
    // present.
    if (mask0 == 0xFFFFFFE0.toInt()) {
      result = UserProfile.Payment(
          method = method,
          outstandingBalance = outstandingBalance,
          creditLimit = creditLimit,
          lastUpdate = lastUpdate,
          requestedMethod = requestedMethod
      )
    } else {
      // Example: with only "method" and "creditLimit" present, mask0 = -1 and not 0x1 and not 0x4
      // = 0xFFFFFFFA. Bits 1, 3 and 4 stay set, so outstandingBalance, lastUpdate and
      // requestedMethod get Payment's declared defaults. The parameter types listed must match the
      // fields in order, followed by the Int mask and the marker.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UserProfile.Payment> =
          this.constructorRef ?: UserProfile.Payment::class.java.getDeclaredConstructor(
              PaymentMethod::class.java,
              Long::class.javaObjectType,
              Long::class.javaObjectType,
              Long::class.javaObjectType,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The trailing null fills the marker parameter. The mask passed tells the constructor which
      // of the values before it to replace with defaults.
      return localConstructor.newInstance(
          method,
          outstandingBalance,
          creditLimit,
          lastUpdate,
          requestedMethod,
          mask0,
          null)
    }
    return result
  }

  /**
   * Writing ignores defaults: every key is emitted, and null values follow the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: UserProfile.Payment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("method")
    nullablePaymentMethodAdapter.toJson(writer, value_.method)
    writer.name("outstandingBalance")
    nullableLongAdapter.toJson(writer, value_.outstandingBalance)
    writer.name("creditLimit")
    nullableLongAdapter.toJson(writer, value_.creditLimit)
    writer.name("lastUpdate")
    nullableLongAdapter.toJson(writer, value_.lastUpdate)
    writer.name("requestedMethod")
    nullableStringAdapter.toJson(writer, value_.requestedMethod)
    writer.endObject()
  }
}
