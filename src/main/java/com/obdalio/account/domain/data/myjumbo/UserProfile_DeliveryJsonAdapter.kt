/*
 * Converts UserProfile.Delivery to and from a JSON object with the keys address and note, handing
 * each value to an adapter taken from the given Moshi instance. fromJson accepts the keys in any
 * order and skips unknown keys. It records in a bit mask which optional keys appeared, then builds
 * the object through a reflective constructor that takes that mask. toJson writes both keys in a
 * fixed order. The looked-up constructor is cached in a volatile field that every parse shares.
 */
package com.obdalio.account.domain.data.myjumbo

import com.obdalio.basketlegacy.domain.data.myjumbo.Address
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserProfile_DeliveryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserProfile.Delivery>() {
  private val options: JsonReader.Options = JsonReader.Options.of("address", "note")

  private val addressAdapter: JsonAdapter<Address> = moshi.adapter(Address::class.java, emptySet(),
      "address")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "note")

  @Volatile
  private var constructorRef: Constructor<UserProfile.Delivery>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("UserProfile.Delivery").append(')') }

  override fun fromJson(reader: JsonReader): UserProfile.Delivery {
    var address: Address? = null
    var note: String? = null
    // Starts with all bits set, and each optional key found clears its own bit, so the constructor
    // applies Kotlin defaults only to parameters whose bit is still set.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
            "address", reader)
        1 -> {
          note = nullableStringAdapter.fromJson(reader)
          // 4294967293 as an Int is -3, which is every bit except bit 1, so this clears the bit
          // for note, the second constructor parameter; an explicit null still clears it and
          // yields null, not the default.
          mask = mask and 4294967293L.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The first parse looks up the constructor and stores it; two concurrent first calls may both
    // look it up, and either stored result works.
    val localConstructor: Constructor<UserProfile.Delivery> = this.constructorRef ?:
        UserProfile.Delivery::class.java.getDeclaredConstructor(Address::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // A missing address key fails here, after the whole object is read, whereas an explicit null
    // address already failed inside the loop; the trailing null fills the marker parameter.
    return localConstructor.newInstance(address ?: throw Util.missingProperty("address", "address",
        reader), note, mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: UserProfile.Delivery?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    addressAdapter.toJson(writer, value_.address)
    writer.name("note")
    nullableStringAdapter.toJson(writer, value_.note)
    writer.endObject()
  }
}
