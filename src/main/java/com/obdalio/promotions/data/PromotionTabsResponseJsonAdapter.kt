/*
 * Converts between JSON objects and PromotionTabsResponse, reading only the "tabs" key and handing
 * the list itself to a Moshi adapter for List<PromotionTab>. fromJson uses a bitmask to record
 * whether "tabs" was seen and picks a constructor from it. toJson always writes the list.
 */
package com.obdalio.promotions.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromotionTabsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PromotionTabsResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("tabs")

  private val listOfPromotionTabAdapter: JsonAdapter<List<PromotionTab>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PromotionTab::class.java),
      emptySet(), "tabs")

  /**
   * Cached reflective constructor. Two threads racing here may both look it up, which only repeats
   * the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PromotionTabsResponse>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PromotionTabsResponse").append(')') }

  override fun fromJson(reader: JsonReader): PromotionTabsResponse {
    var tabs: List<PromotionTab>? = null
    // Bit 0 set means "tabs" still needs its default. Reading "tabs" clears that bit, giving
    // 0xfffffffe. If the key repeats, the last value wins.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for "tabs" throws rather than falling back to the empty default.
          tabs = listOfPromotionTabAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("tabs", "tabs", reader)
          mask0 = 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      @Suppress("UNCHECKED_CAST")
      PromotionTabsResponse(
        tabs = tabs as List<PromotionTab>
      )
    } else {
      // With "tabs" absent the mask stays -1, and Kotlin's default-applying constructor (list,
      // mask, marker) is used, so {} yields an empty tabs list.
      val localConstructor: Constructor<PromotionTabsResponse> =
          this.constructorRef ?:
          PromotionTabsResponse::class.java.getDeclaredConstructor(List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
          tabs,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PromotionTabsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tabs")
    listOfPromotionTabAdapter.toJson(writer, value.tabs)
    writer.endObject()
  }
}
