/*
 * Reads and writes EmptyStateSearchSuggestion as JSON with a required non-null "title" and an
 * optional "androidDeepLink". fromJson notes in mask0 whether androidDeepLink appeared: if so it
 * calls the constructor directly, otherwise it calls the Kotlin default-argument constructor
 * through reflection so that parameter takes its default value. toJson writes both keys in a fixed
 * order.
 */
package com.obdalio.configuration.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JumboConfiguration_EmptyStateSearchSuggestionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JumboConfiguration.EmptyStateSearchSuggestion>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "androidDeepLink")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "androidDeepLink")

  /**
   * Caches the reflective constructor; volatile so a lookup made on one thread is seen on others,
   * and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<JumboConfiguration.EmptyStateSearchSuggestion>? = null

  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("JumboConfiguration.EmptyStateSearchSuggestion").append(')') }

  override fun fromJson(reader: JsonReader): JumboConfiguration.EmptyStateSearchSuggestion {
    var title: String? = null
    var androidDeepLink: String? = null
    // -1 sets every bit; a set bit tells the default-argument constructor to use the default for
    // that parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
              "title", reader)
        }
        1 -> {
          androidDeepLink = nullableStringAdapter.fromJson(reader)
          // Clears bit 1, androidDeepLink's position, even when the value is JSON null, so an
          // explicit null replaces the default.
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
    // {"title":"Milk","androidDeepLink":null} leaves mask0 at 0xfffffffd and takes this branch
    // with a null link; {"title":"Milk"} keeps -1 and takes the reflective one.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with default values are set, use the constructor without reflection
      return JumboConfiguration.EmptyStateSearchSuggestion(
          title = title ?: throw Util.missingProperty("title", "title", reader),
          androidDeepLink = androidDeepLink
      )
    } else {
      val localConstructor: Constructor<JumboConfiguration.EmptyStateSearchSuggestion> = this.constructorRef ?:
          JumboConfiguration.EmptyStateSearchSuggestion::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          title ?: throw Util.missingProperty("title", "title", reader),
          androidDeepLink,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: JumboConfiguration.EmptyStateSearchSuggestion?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("androidDeepLink")
    nullableStringAdapter.toJson(writer, value_.androidDeepLink)
    writer.endObject()
  }
}
