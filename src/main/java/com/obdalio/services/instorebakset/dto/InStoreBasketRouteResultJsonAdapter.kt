/*
 * Reads and writes InStoreBasketRouteResult as a JSON object whose key plano_categories maps to
 * the planoCategories property. fromJson records in mask0 which of total and plano_categories were
 * present. When both were, it builds the result directly; otherwise a cached reflective
 * constructor applies defaults for the absent ones.
 */
package com.obdalio.services.instorebakset.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InStoreBasketRouteResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InStoreBasketRouteResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("total", "plano_categories")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "total")

  private val listOfInStoreBasketCategoryAdapter: JsonAdapter<List<InStoreBasketCategory>> = moshi.adapter(Types.newParameterizedType(List::class.java, InStoreBasketCategory::class.java), emptySet(),
      "planoCategories")

  @Volatile
  private var constructorRef: Constructor<InStoreBasketRouteResult>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("InStoreBasketRouteResult").append(')') }

  override fun fromJson(reader: JsonReader): InStoreBasketRouteResult {
    var total = 0
    var planoCategories: List<InStoreBasketCategory>? = null
    // Reading total clears bit 0 and reading plano_categories clears bit 1; a bit that is still
    // set makes the reflective constructor use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
              "total", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A JSON null here throws, so after this branch planoCategories is never null.
          planoCategories = listOfInStoreBasketCategoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("planoCategories",
              "plano_categories", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, so both keys were read and the !! below cannot
    // fail. For example, {"total":3} leaves mask0 at 0xfffffffe, so the else branch runs and
    // passes planoCategories as null with bit 1 set, leaving the constructor to supply its
    // default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with default values are set, use the constructor without reflection
      return InStoreBasketRouteResult(
          total = total,
          planoCategories = planoCategories!!
      )
    } else {
      val localConstructor: Constructor<InStoreBasketRouteResult> = this.constructorRef ?:
          InStoreBasketRouteResult::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          total,
          planoCategories,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: InStoreBasketRouteResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    // This JSON name differs from the property name and matches the key that fromJson reads, so
    // written output parses back.
    writer.name("plano_categories")
    listOfInStoreBasketCategoryAdapter.toJson(writer, value_.planoCategories)
    writer.endObject()
  }
}
