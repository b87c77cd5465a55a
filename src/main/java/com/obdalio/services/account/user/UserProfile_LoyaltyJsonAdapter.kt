/*
 * Converts between UserProfile.Loyalty and a JSON object with two optional, nullable keys,
 * "cardNumber" and "balance". fromJson records in a bit mask which keys appeared and uses it to
 * choose a constructor. If both keys appeared, it calls the plain constructor. If either is
 * missing, it uses the default-argument constructor, which is found by reflection and cached.
 * toJson always writes both keys.
 */
package com.obdalio.services.account.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserProfile_LoyaltyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserProfile.Loyalty>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cardNumber", "balance")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cardNumber")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "balance")

  @Volatile
  private var constructorRef: Constructor<UserProfile.Loyalty>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("UserProfile.Loyalty").append(')') }

  override fun fromJson(reader: JsonReader): UserProfile.Loyalty {
    var result: UserProfile.Loyalty? = null
    // Every bit starts set. Bit 0 clears when "cardNumber" is read and bit 1 when "balance" is
    // read, even if the JSON value is null.
    var mask0 = -1
    reader.beginObject()
    var cardNumber: String? = null
    var balance: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cardNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          balance = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFFC has exactly the two low bits clear, meaning both keys were read, so their values
    // pass straight through.
    if (mask0 == 0xFFFFFFFC.toInt()) {
      result = UserProfile.Loyalty(
          cardNumber = cardNumber,
          balance = balance
      )
    } else {
      // Example: with only "cardNumber" present, mask0 is 0xFFFFFFFE. Bit 1 is still set, so this
      // constructor, which takes the mask and a marker after the fields, gives balance the default
      // declared in Loyalty.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UserProfile.Loyalty> =
          this.constructorRef ?: UserProfile.Loyalty::class.java.getDeclaredConstructor(
              String::class.java,
              Int::class.javaObjectType,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
          cardNumber,
          balance, mask0,
          null)
    }
    return result
  }

  /**
   * Null values are handed to the nullable adapters, so whether a null key appears in the output
   * follows the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: UserProfile.Loyalty?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cardNumber")
    nullableStringAdapter.toJson(writer, value_.cardNumber)
    writer.name("balance")
    nullableIntAdapter.toJson(writer, value_.balance)
    writer.endObject()
  }
}
