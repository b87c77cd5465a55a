/*
 * Converts InStoreBasketCategory to and from a JSON object with the keys index,
 * plano_category_title, category_title, location and items. Each value is handled by an adapter
 * taken from the Moshi instance. fromJson reads the values into locals and clears one mask bit for
 * each key it reads. It then uses the plain constructor or a cached reflective defaults
 * constructor, depending on the mask. toJson writes all five keys in a fixed order.
 */
package com.obdalio.services.instorebakset.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class InStoreBasketCategoryJsonAdapter(moshi: Moshi) :
    JsonAdapter<InStoreBasketCategory>() {
  /**
   * The position of each key is the index that selectName returns, so cases 0 to 4 in fromJson
   * depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("index", "plano_category_title",
      "category_title", "location", "items")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "index")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "planoCategoryTitle")

  private val inStoreBasketLocationAdapter: JsonAdapter<InStoreBasketLocation> =
      moshi.adapter<InStoreBasketLocation>(InStoreBasketLocation::class.java, emptySet(), "location")

  private val listOfInStoreBasketItemAdapter:
      JsonAdapter<List<InStoreBasketItem>> =
      moshi.adapter<List<InStoreBasketItem>>(Types.newParameterizedType(List::class.java,
      InStoreBasketItem::class.java), emptySet(), "items")

  /**
   * Capacity 43 is the exact length of the result: 21 characters for the prefix and opening
   * bracket, 21 for the class name, and 1 for the closing bracket.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("InStoreBasketCategory").append(')') }

  public override fun fromJson(reader: JsonReader): InStoreBasketCategory {
    // Starts at 0 rather than null because the reflective call passes it to a primitive int
    // parameter, which cannot take null; the value is ignored while bit 0 is set.
    var index: Int? = 0
    var planoCategoryTitle: String? = null
    var categoryTitle: String? = null
    var location: InStoreBasketLocation? = null
    var items: List<InStoreBasketItem>? = null
    // Every bit starts set, and bit n is cleared when the key at option n is read, so set bits
    // among the low five mark keys absent from the JSON.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A result of -1 means the key is not in options; its name and whole value are skipped, so
      // unknown keys do not stop the parse.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null fails here instead of using a default, and a repeated key
          // overwrites the earlier value.
          index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index",
              reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          planoCategoryTitle = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("planoCategoryTitle", "plano_category_title", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          categoryTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryTitle",
              "category_title", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          location = inStoreBasketLocationAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("location", "location", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          items = listOfInStoreBasketItemAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("items", "items", reader)
          mask = mask and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with the low five bits cleared, meaning all keys were present; with
    // location missing, the mask ends as 0xffffffe8 with bit 3 set, so the reflective branch runs.
    return if (mask == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      InStoreBasketCategory(
        index = index as Int,
        planoCategoryTitle = planoCategoryTitle as String,
        categoryTitle = categoryTitle as String,
        location = location as InStoreBasketLocation,
        items = items as List<InStoreBasketItem>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<InStoreBasketCategory> = this.constructorRef ?:
          InStoreBasketCategory::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, InStoreBasketLocation::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Set bits in the mask tell the constructor which arguments to replace with declared
      // defaults, and the trailing null fills the marker parameter.
      localConstructor.newInstance(index, planoCategoryTitle, categoryTitle, location,
              items, mask, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: InStoreBasketCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("index")
    intAdapter.toJson(writer, value_.index)
    writer.name("plano_category_title")
    stringAdapter.toJson(writer, value_.planoCategoryTitle)
    writer.name("category_title")
    stringAdapter.toJson(writer, value_.categoryTitle)
    writer.name("location")
    inStoreBasketLocationAdapter.toJson(writer, value_.location)
    writer.name("items")
    listOfInStoreBasketItemAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

  /**
   * Filled on the first object that lacks a key and reused after that; Volatile lets other threads
   * see the cached reference.
   */
  @Volatile
  private var constructorRef: Constructor<InStoreBasketCategory>? = null
}
