/*
 * Converts OnboardingItems to and from a JSON object with keys title, doodleImageUrl and data,
 * using Moshi's String and List<OnboardingItem> adapters. Decoding reads the keys in any order and
 * records in a bit mask which defaultable constructor parameters were supplied. It then either
 * calls the constructor directly or uses a cached reflective constructor that lets the class fill
 * in defaults. Encoding writes all three keys.
 */
package com.obdalio.configuration.homepage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class OnboardingItemsJsonAdapter(moshi: Moshi) : JsonAdapter<OnboardingItems>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "doodleImageUrl",
      "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "doodleImageUrl")

  private val listOfOnboardingItemAdapter: JsonAdapter<List<OnboardingItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OnboardingItem::class.java),
      emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<OnboardingItems>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("OnboardingItems").append(')') }

  override fun fromJson(reader: JsonReader): OnboardingItems {
    reader.beginObject()
    var title: String? = null
    var doodleImageUrl: String? = null
    var data: List<OnboardingItem>? = null
    // All bits set means every defaultable parameter starts as "use the default"; bit 2 belongs to
    // data, the third parameter.
    var mask: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for title throws here at once, while an absent title is only caught after
        // the loop.
        0 -> title = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("title", "title", reader)
        1 -> doodleImageUrl = nullableStringAdapter.fromJson(reader)
        2 -> {
          data = listOfOnboardingItemAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("data_", "data", reader)
          // "data" has a default value; clear its bit so the default is not used
          mask = mask and 0xfffffffb.toInt()
        }
        else -> {  }
      }
    }
    reader.endObject()
    // Example: input containing data leaves mask at 0xfffffffb and takes the direct constructor,
    // while input without data keeps mask at -1 and goes through the reflective path.
    if (mask == 0xfffffffb.toInt()) {
      return OnboardingItems(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        doodleImageUrl = doodleImageUrl,
        `data` = data!!
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<OnboardingItems>? = constructorRef
        ?: OnboardingItems::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it
        }
        // Arguments follow the looked-up signature: the three fields, then the mask, then null for
        // the marker parameter.
        return localConstructor!!.newInstance(
          title ?: throw Util.missingProperty("title", "title", reader),
          doodleImageUrl,
          data,
          mask,
          null
        )
      }
    }

  override fun toJson(writer: JsonWriter, value_: OnboardingItems?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("doodleImageUrl")
    nullableStringAdapter.toJson(writer, value_.doodleImageUrl)
    writer.name("data")
    listOfOnboardingItemAdapter.toJson(writer, value_.`data`)
    writer.endObject()
  }
}
