/*
 * Converts InStoreBasketItem to and from a JSON object with the keys id and type, using one String
 * adapter for both. When a key is missing, its mask bit stays set. That sends construction through
 * a cached reflective constructor, which fills the missing properties from their defaults. toJson
 * always writes both keys.
 */
package com.obdalio.services.instorebakset.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class InStoreBasketItemJsonAdapter(moshi: Moshi) : JsonAdapter<InStoreBasketItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "identifier")

  /**
   * 39 is 21 prefix characters, 17 for the class name and one closing bracket.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("InStoreBasketItem").append(')') }

  public override fun fromJson(reader: JsonReader): InStoreBasketItem {
    var identifier: String? = null
    var type: String? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A null for either key fails instead of falling back to "" or "product".
          identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier", "id",
              reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask = mask and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Both bits cleared means no defaults are needed; for {"id":"a1"}, bit 1 stays set, the mask
    // is 0xfffffffd, and type becomes "product".
    return if (mask == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      InStoreBasketItem(
        identifier = identifier as String,
        type = type as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<InStoreBasketItem> = this.constructorRef ?:
          InStoreBasketItem::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The trailing null fills the marker parameter, and the mask picks which arguments get their
      // defaults.
      localConstructor.newInstance(identifier, type, mask, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: InStoreBasketItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.identifier)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  /**
   * Looked up once on the first partial object; Volatile shares the cached reference across
   * threads.
   */
  @Volatile
  private var constructorRef: Constructor<InStoreBasketItem>? = null
}
