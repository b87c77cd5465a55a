/*
 * Converts ContentPageOnboardingLink to and from JSON objects with the keys title, doodleImageUrl
 * and data, handing each value to a Moshi adapter for its type. fromJson reads the keys in any
 * order into local variables and records in a bit mask which of doodleImageUrl and data arrived.
 * It then builds the object with the plain constructor, or with a constructor found by reflection
 * that fills in defaults when either key is absent. toJson writes the three keys in a fixed order.
 */
package com.obdalio.service.contentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentPageOnboardingLinkJsonAdapter(moshi: Moshi) : JsonAdapter<ContentPageOnboardingLink>() {
  /**
   * The index of each name here is the value selectName returns below, so this order must match
   * the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "doodleImageUrl",
      "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "doodleImageUrl")

  private val listOfContentPageRowLinkAdapter: JsonAdapter<List<ContentPageRowLink>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ContentPageRowLink::class.java),
      emptySet(), "data")

  /**
   * Set by the first read that misses doodleImageUrl or data. Volatile so other threads see it; a
   * race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ContentPageOnboardingLink>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ContentPageOnboardingLink").append(')') }

  override fun fromJson(reader: JsonReader): ContentPageOnboardingLink {
    var title: String? = null
    var doodleImageUrl: String? = null
    var data_: List<ContentPageRowLink>? = null
    // Every bit starts set. A cleared bit 1 means doodleImageUrl was read, and a cleared bit 2
    // means data was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // title
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        1 -> {
          // doodleImageUrl
          doodleImageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // data_
          data_ = listOfContentPageRowLinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "data_", "data", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // When both keys were read, -1 with bits 1 and 2 cleared equals 0xfffffff9. The plain
    // constructor is used, and data_ is known to be non-null, so the cast holds.
    if (mask0 == 0xfffffff9.toInt()) {
      return ContentPageOnboardingLink(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        doodleImageUrl = doodleImageUrl,
        data = data_ as List<ContentPageRowLink>
      )
    } else {
      // This is Kotlin's default-argument constructor: a set bit in the mask makes it use the
      // default for that parameter. For example, if data is absent, mask0 is 0xfffffffd, so bit 2
      // still selects the default for data while null is passed in its place.
      val localConstructor: Constructor<ContentPageOnboardingLink> =
          this.constructorRef ?:
          ContentPageOnboardingLink::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Title stays required on this path too, so a missing title throws before any constructor
      // runs.
      return localConstructor.newInstance(
          title ?: throw Util.missingProperty("title", "title", reader),
          doodleImageUrl,
          data_,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ContentPageOnboardingLink?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("doodleImageUrl")
    nullableStringAdapter.toJson(writer, value_.doodleImageUrl)
    writer.name("data")
    listOfContentPageRowLinkAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
