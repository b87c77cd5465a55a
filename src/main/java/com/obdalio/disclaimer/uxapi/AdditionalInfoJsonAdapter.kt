/*
 * Reads and writes AdditionalInfo JSON for Moshi. fromJson matches keys against a fixed options
 * list and reads each value with one shared nullable String adapter. For each field it sees, it
 * clears one bit in a mask. It then builds the object through the data class's defaults
 * constructor, which uses that mask to choose defaults for absent fields. That constructor is
 * found by reflection once and cached in a volatile field. toJson writes each of the four names in
 * a fixed order.
 */
package com.obdalio.disclaimer.uxapi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdditionalInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AdditionalInfo>() {
  /**
   * The order here sets the indices 0 to 3 that selectName returns and the when below matches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("extraText", "link", "email",
      "telephone")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "extraText")

  @Volatile
  private var constructorRef: Constructor<AdditionalInfo>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AdditionalInfo").append(')') }

  override fun fromJson(reader: JsonReader): AdditionalInfo {
    var extraText: String? = null
    var link: String? = null
    var email: String? = null
    var telephone: String? = null
    // Starts with every bit set, and each field read clears its own bit. For JSON holding only
    // link, the mask ends with just bit 1 clear, so the constructor uses defaults for the other
    // three fields.
    var mask = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // extraText
          extraText = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          // link
          link = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          // email
          email = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          // telephone
          telephone = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reads the volatile field once into a local; if two threads race, both look up the
    // constructor and store an equivalent one.
    val localConstructor: Constructor<AdditionalInfo>? = constructorRef
    return if (localConstructor == null) {
      // Besides the four fields, this constructor takes the mask as an int and Moshi's marker
      // type, for which null is passed below.
      val constructor = AdditionalInfo::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = constructor
      constructor.newInstance(extraText, link, email, telephone, mask, null)
    } else {
      localConstructor.newInstance(extraText, link, email, telephone, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: AdditionalInfo?) {
    if (value == null) {
      // A null value is rejected here; nullable values must go through a nullSafe wrapper.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("extraText")
    nullableStringAdapter.toJson(writer, value.extraText)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value.link)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("telephone")
    nullableStringAdapter.toJson(writer, value.telephone)
    writer.endObject()
  }
}
