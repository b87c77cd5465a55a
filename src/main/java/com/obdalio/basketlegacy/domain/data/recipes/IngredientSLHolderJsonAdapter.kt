package com.obdalio.basketlegacy.domain.data.recipes

import com.obdalio.services.product.data.ProductListItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IngredientSLHolderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IngredientSLHolder>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "recipeId", "product",
      "amount", "isChecked")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableProductListItemAdapter: JsonAdapter<ProductListItem?> = moshi.adapter(ProductListItem::class.java, emptySet(),
      "product")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "amount")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isChecked")

  @Volatile
  private var constructorRef: Constructor<IngredientSLHolder>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("IngredientSLHolder").append(')') }

  override fun fromJson(reader: JsonReader): IngredientSLHolder {
    var title: String? = null
    var recipeId: String? = null
    var product: ProductListItem? = null
    var amount: Int? = null
    var isChecked = false
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
              "title", reader)
        }
        1 -> {
          recipeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recipeId",
              "recipeId", reader)
        }
        2 -> {
          product = nullableProductListItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
              "amount", reader)
        }
        4 -> {
          isChecked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isChecked",
              "isChecked", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xffffffeb.toInt()) {
      // All parameters with default values are set, use the constructor without reflection
      return IngredientSLHolder(
          title = title ?: throw Util.missingProperty("title", "title", reader),
          recipeId = recipeId ?: throw Util.missingProperty("recipeId", "recipeId", reader),
          product = product,
          amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
          isChecked = isChecked
      )
    } else {
      val localConstructor: Constructor<IngredientSLHolder> = this.constructorRef ?:
          IngredientSLHolder::class.java.getDeclaredConstructor(String::class.java, String::class.java, ProductListItem::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          title ?: throw Util.missingProperty("title", "title", reader),
          recipeId ?: throw Util.missingProperty("recipeId", "recipeId", reader),
          product,
          amount ?: throw Util.missingProperty("amount", "amount", reader),
          isChecked,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: IngredientSLHolder?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    // title is private, so its public reader is written: the linked product's title when there is
    // a product, else the holder's own title.
    stringAdapter.toJson(writer, value_.getTitle())
    writer.name("recipeId")
    stringAdapter.toJson(writer, value_.recipeId)
    writer.name("product")
    nullableProductListItemAdapter.toJson(writer, value_.product)
    writer.name("amount")
    intAdapter.toJson(writer, value_.amount)
    writer.name("isChecked")
    booleanAdapter.toJson(writer, value_.isChecked)
    writer.endObject()
  }
}
