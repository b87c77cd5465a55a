/*
 * Converts ResultError objects to and from JSON with Moshi, reading and writing nine nullable
 * fields. fromJson matches each key against the fixed options list and clears one bit of mask0 for
 * every field it sees. If all nine keys were present, it calls the ResultError constructor
 * directly. Otherwise it looks up, once, the constructor Kotlin provides for default arguments and
 * passes the mask so that missing fields take their defaults. toJson writes all nine names in a
 * fixed order.
 */
package com.obdalio.network.client.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResultErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ResultError>() {
  /**
   * selectName returns the index of a name in this list, so the order here must match the when
   * branches and the mask bits in fromJson: "code" is 0 and bit 0x1, and "data" is 8 and bit
   * 0x100.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "navigationTitle",
      "title", "message", "buttonTitle", "buttonUrl", "url", "masterEmail",
      "data")

  /**
   * This one adapter reads and writes all eight string fields. The "code" argument is only a name
   * attached to the lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  private val nullableErrorDataAdapter: JsonAdapter<ErrorData?> = moshi.adapter(ErrorData::class.java,
      emptySet(), "data")

  /**
   * Volatile makes a constructor found on one thread visible to the others. If two threads race,
   * both do the same lookup and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ResultError>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ResultError").append(')') 
      }

  override fun fromJson(reader: JsonReader): ResultError? {
    var code: String? = null
    var navigationTitle: String? = null
    var title: String? = null
    var message: String? = null
    var buttonTitle: String? = null
    var buttonUrl: String? = null
    var url: String? = null
    var masterEmail: String? = null
    var data: ErrorData? = null
    // mask0 starts with all bits set, and each field that is read clears its own bit. For example,
    // a body with only "code" and "message" clears bits 0 and 3, which leaves 0xfffffff6.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          navigationTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          buttonTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          buttonUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          masterEmail = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          data = nullableErrorDataAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe00 means all nine low bits are cleared, so every key appeared. A key sent with a
    // null value still counts as present and sets that field to null.
    if (mask0 == 0xfffffe00.toInt()) {
      return ResultError(
          code = code,
          navigationTitle = navigationTitle,
          title = title,
          message = message,
          buttonTitle = buttonTitle,
          buttonUrl = buttonUrl,
          url = url,
          masterEmail = masterEmail,
          data = data
      )
    } else {
      @Suppress("DEPRECATION")
      var localConstructorRef = constructorRef
      if (localConstructorRef == null) {
        // The lookup matches the nine property types, then an Int mask and the marker type. The
        // mask tells the constructor which arguments to replace with the class's default values.
        localConstructorRef = ResultError::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, ErrorData::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructorRef
      }
      // Bits that are still set in mask0 mark keys that never appeared, and those parameters take
      // their defaults. The final null fills the marker slot.
      return localConstructorRef.newInstance(code, navigationTitle, title, message, buttonTitle,
          buttonUrl, url, masterEmail, data, mask0, null)
    }
  }

  /**
   * Passing null throws instead of writing a JSON null. Null properties are handed to the nullable
   * adapters for each name.
   */
  override fun toJson(writer: JsonWriter, value_: ResultError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("navigationTitle")
    nullableStringAdapter.toJson(writer, value_.navigationTitle)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("buttonTitle")
    nullableStringAdapter.toJson(writer, value_.buttonTitle)
    writer.name("buttonUrl")
    nullableStringAdapter.toJson(writer, value_.buttonUrl)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("masterEmail")
    nullableStringAdapter.toJson(writer, value_.masterEmail)
    writer.name("data")
    nullableErrorDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
