/*
 * Converts ChangePasswordResult to and from a JSON object with a single "success" key. When
 * reading, a bit mask records which defaulted parameters were found. If every one was found, the
 * constructor is called directly; otherwise the synthetic defaults constructor is called by
 * reflection and cached. Writing always emits success.
 */
package com.obdalio.services.account.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ChangePasswordResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChangePasswordResult>() {
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ChangePasswordResult").append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("success")

  /**
   * Volatile so a constructor looked up on one thread is visible to others. Concurrent first calls
   * may each repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ChangePasswordResult>? = null

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "success")

  public override fun fromJson(reader: JsonReader): ChangePasswordResult? {
    var success: Boolean? = false
    // All bits start set; a cleared bit marks a parameter as read from JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // success
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
              "success", reader)
          // -1 ANDed with 0xfffffffe leaves 0xfffffffe, the exact value tested after the loop.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ChangePasswordResult(
          success!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ChangePasswordResult> = this.constructorRef ?:
          ChangePasswordResult::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      return localConstructor.newInstance(
          success,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ChangePasswordResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.endObject()
  }
}
