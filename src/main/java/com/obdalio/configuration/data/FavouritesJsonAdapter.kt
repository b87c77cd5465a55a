package com.obdalio.configuration.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FavouritesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Favourites>() {
  private val options: JsonReader.Options = JsonReader.Options.of("products", "recipes")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "maxFavouriteProducts")

  @Volatile
  private var constructorRef: Constructor<Favourites>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Favourites").append(')') }

  override fun fromJson(reader: JsonReader): Favourites {
    var maxFavouriteProducts = 0
    var maxFavouriteRecipes = 0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          maxFavouriteProducts = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxFavouriteProducts",
              "products", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          maxFavouriteRecipes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxFavouriteRecipes",
              "recipes", reader)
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
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with default values are set, use the constructor without reflection
      return Favourites(
          maxFavouriteProducts = maxFavouriteProducts,
          maxFavouriteRecipes = maxFavouriteRecipes
      )
    } else {
      val localConstructor: Constructor<Favourites> = this.constructorRef ?:
          Favourites::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          maxFavouriteProducts,
          maxFavouriteRecipes,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Favourites?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("products")
    intAdapter.toJson(writer, value_.maxFavouriteProducts)
    writer.name("recipes")
    intAdapter.toJson(writer, value_.maxFavouriteRecipes)
    writer.endObject()
  }
}
