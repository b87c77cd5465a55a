/*
 * Converts UserProfile.Invoice to and from a JSON object with a required address and three
 * optional strings: debtorNumber, email and reference. The three strings share one nullable String
 * adapter, and address uses its own adapter from the given Moshi instance. fromJson reads keys in
 * any order, skips unknown names and clears one mask bit per optional key present. It then calls a
 * reflective constructor with the values and that mask, so absent keys receive their declared
 * defaults. toJson always emits the four keys in declaration order.
 */
package com.obdalio.account.domain.data.myjumbo

import com.obdalio.basketlegacy.domain.data.myjumbo.Address
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserProfile_InvoiceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserProfile.Invoice>() {
  private val options: JsonReader.Options = JsonReader.Options.of("address", "debtorNumber",
      "email", "reference")

  private val addressAdapter: JsonAdapter<Address> = moshi.adapter(Address::class.java, emptySet(),
      "address")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "debtorNumber")

  @Volatile
  private var constructorRef: Constructor<UserProfile.Invoice>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("UserProfile.Invoice").append(')') }

  override fun fromJson(reader: JsonReader): UserProfile.Invoice {
    var address: Address? = null
    var debtorNumber: String? = null
    var email: String? = null
    var reference: String? = null
    // Bit 0 belongs to address and is never cleared, because address has no default and must be
    // present.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
            "address", reader)
        1 -> {
          debtorNumber = nullableStringAdapter.fromJson(reader)
          // -3 as an Int, so this clears bit 1 for debtorNumber.
          mask = mask and 4294967293L.toInt()
        }
        2 -> {
          email = nullableStringAdapter.fromJson(reader)
          // -5 as an Int, so this clears bit 2 for email.
          mask = mask and 4294967291L.toInt()
        }
        3 -> {
          reference = nullableStringAdapter.fromJson(reader)
          // -9 as an Int, so this clears bit 3 for reference; for example, JSON with only address
          // and reference leaves the mask at -9, so debtorNumber and email take defaults.
          mask = mask and 4294967287L.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The parameter list must match the constructor with defaults exactly: four fields, the Int
    // mask, then the marker type. Any change to the Invoice fields requires changing this list and
    // the order of arguments below.
    val localConstructor: Constructor<UserProfile.Invoice> = this.constructorRef ?:
        UserProfile.Invoice::class.java.getDeclaredConstructor(Address::class.java,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Arguments follow the constructor's parameter order; a null address at this point means the
    // key never appeared, so the missing-property error is thrown.
    return localConstructor.newInstance(address ?: throw Util.missingProperty("address", "address",
        reader), debtorNumber, email, reference, mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: UserProfile.Invoice?) {
    // This adapter rejects a null Invoice itself, but null field values are still written through
    // the nullable adapters.
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    addressAdapter.toJson(writer, value_.address)
    writer.name("debtorNumber")
    nullableStringAdapter.toJson(writer, value_.debtorNumber)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("reference")
    nullableStringAdapter.toJson(writer, value_.reference)
    writer.endObject()
  }
}
