/*
 * Converts UserProfile.Payment to and from a JSON object whose five keys are all optional. method
 * uses a PaymentMethod adapter, the three amounts and timestamp share one nullable Long adapter,
 * and requestedMethod uses a nullable String adapter, all obtained from the given Moshi instance.
 * fromJson reads keys in any order, skips unknown ones and clears one bit of a mask for each key
 * it sees. It builds the object through a cached reflective constructor that applies defaults to
 * every parameter whose bit stayed set. toJson writes the five keys in a fixed order.
 */
package com.obdalio.account.domain.data.myjumbo

import com.obdalio.account.domain.data.PaymentMethod
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserProfile_PaymentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserProfile.Payment>() {
  private val options: JsonReader.Options = JsonReader.Options.of("method", "outstandingBalance",
      "creditLimit", "lastUpdate", "requestedMethod")

  private val nullablePaymentMethodAdapter: JsonAdapter<PaymentMethod?> =
      moshi.adapter(PaymentMethod::class.java, emptySet(), "method")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "outstandingBalance")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "requestedMethod")

  @Volatile
  private var constructorRef: Constructor<UserProfile.Payment>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("UserProfile.Payment").append(')') }

  override fun fromJson(reader: JsonReader): UserProfile.Payment {
    var method: PaymentMethod? = null
    var outstandingBalance: Long? = null
    var creditLimit: Long? = null
    var lastUpdate: Long? = null
    var requestedMethod: String? = null
    // With five parameters, bits 0 to 4 matter; because no key here is required, an empty object
    // parses successfully with every field at its default.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          method = nullablePaymentMethodAdapter.fromJson(reader)
          // -2 as an Int, which clears bit 0 for method, the first constructor parameter.
          mask = mask and 4294967294L.toInt()
        }
        1 -> {
          outstandingBalance = nullableLongAdapter.fromJson(reader)
          mask = mask and 4294967293L.toInt()
        }
        2 -> {
          creditLimit = nullableLongAdapter.fromJson(reader)
          mask = mask and 4294967291L.toInt()
        }
        3 -> {
          lastUpdate = nullableLongAdapter.fromJson(reader)
          mask = mask and 4294967287L.toInt()
        }
        4 -> {
          requestedMethod = nullableStringAdapter.fromJson(reader)
          // -17 as an Int, which clears bit 4 for requestedMethod. For example, JSON holding only
          // creditLimit ends with the mask at -5, so the other four fields take defaults.
          mask = mask and 4294967279L.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Long is looked up as the boxed type to match the nullable Long parameters; a primitive long
    // here would find no constructor. The Int mask and the marker follow the five fields.
    val localConstructor: Constructor<UserProfile.Payment> = this.constructorRef ?:
        UserProfile.Payment::class.java.getDeclaredConstructor(PaymentMethod::class.java,
        Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // A key sent as JSON null gives null rather than the default, because its bit was cleared
    // while the value stayed null.
    return localConstructor.newInstance(method, outstandingBalance, creditLimit, lastUpdate,
        requestedMethod, mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: UserProfile.Payment?) {
    // Only the Payment itself must be non-null; callers that need to write a null Payment must
    // wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("method")
    // Each field goes through a nullable adapter, so null fields produce a JSON null value instead
    // of an error.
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
