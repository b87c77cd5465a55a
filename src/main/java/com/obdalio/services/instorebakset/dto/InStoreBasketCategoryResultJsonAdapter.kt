/*
 * Converts InStoreBasketCategoryResult to and from a JSON object with the keys total and
 * plano_categories. fromJson records in a bit mask which keys it read. When both keys are present
 * it calls the constructor directly; otherwise it uses a reflectively found defaults constructor,
 * cached in constructorRef. toJson always writes both keys.
 */
package com.obdalio.services.instorebakset.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class InStoreBasketCategoryResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<InStoreBasketCategoryResult>() {
  /**
   * Index 0 is total and index 1 is plano_categories, matching the cases in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total", "plano_categories")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "total")

  private val listOfInStoreBasketCategoriesAdapter:
      JsonAdapter<List<InStoreBasketCategories>> =
      moshi.adapter<List<InStoreBasketCategories>>(Types.newParameterizedType(List::class.java,
      InStoreBasketCategories::class.java), emptySet(), "planoCategories")

  /**
   * Capacity 49 is 21 prefix characters plus 27 for the class name plus the closing bracket.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("InStoreBasketCategoryResult").append(')') }

  public override fun fromJson(reader: JsonReader): InStoreBasketCategoryResult {
    // Starts at 0 so the primitive int argument is never null in the reflective call.
    var total: Int? = 0
    var planoCategories: List<InStoreBasketCategories>? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          // A JSON null list fails here instead of falling back to the empty-list default.
          planoCategories = listOfInStoreBasketCategoriesAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("planoCategories", "plano_categories", reader)
          mask = mask and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means bits 0 and 1 were both cleared; if only total appears, the mask is
    // 0xfffffffd and planoCategories takes its default.
    return if (mask == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      InStoreBasketCategoryResult(
        total = total as Int,
        planoCategories = planoCategories as List<InStoreBasketCategories>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<InStoreBasketCategoryResult> = this.constructorRef ?:
          InStoreBasketCategoryResult::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(total, planoCategories, mask, null)
    }
  }

  /**
   * Rejects null rather than writing JSON null; wrap with nullSafe for nullable output.
   */
  public override fun toJson(writer: JsonWriter, value_: InStoreBasketCategoryResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.name("plano_categories")
    listOfInStoreBasketCategoriesAdapter.toJson(writer, value_.planoCategories)
    writer.endObject()
  }

  /**
   * Filled on the first object that lacks a key and reused after that; Volatile makes the cached
   * value visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<InStoreBasketCategoryResult>? = null
}
