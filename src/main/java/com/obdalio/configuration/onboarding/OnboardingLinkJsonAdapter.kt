/*
 * Converts OnboardingLink to and from a JSON object with keys title, imageUrl and contentPage.
 * Decoding requires title and contentPage to be present and non-null. imageUrl may be missing or
 * null, and unknown keys are skipped.
 */
package com.obdalio.configuration.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class OnboardingLinkJsonAdapter(moshi: Moshi) : JsonAdapter<OnboardingLink>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "imageUrl",
      "contentPage")

  /**
   * Serves both required fields, title and contentPage.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "imageUrl")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("OnboardingLink").append(')') }

  override fun fromJson(reader: JsonReader): OnboardingLink {
    reader.beginObject()
    var title: String? = null
    var imageUrl: String? = null
    var contentPage: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null fails here with unexpectedNull, while a key that never appears fails
        // after the loop with missingProperty, so {"title":"a"} fails on contentPage.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> imageUrl = nullableStringAdapter.fromJson(reader)
        2 -> contentPage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentPage",
            "contentPage", reader)
        else -> {  }
      }
    }
    reader.endObject()
    // Because title is checked first, a missing title is reported before a missing contentPage.
    return OnboardingLink(
      title = title ?: throw Util.missingProperty("title", "title", reader),
      imageUrl = imageUrl,
      contentPage = contentPage ?: throw Util.missingProperty("contentPage", "contentPage",
          reader)
    )
  }

  /**
   * Rejects a null value rather than writing JSON null, and a nullSafe wrapper is needed for that;
   * otherwise all three keys go to the writer in declaration order.
   */
  override fun toJson(writer: JsonWriter, value_: OnboardingLink?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("contentPage")
    stringAdapter.toJson(writer, value_.contentPage)
    writer.endObject()
  }
}
