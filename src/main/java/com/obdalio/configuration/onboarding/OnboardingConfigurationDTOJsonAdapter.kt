/*
 * Converts OnboardingConfigurationDTO to and from a JSON object with keys group, title,
 * doodleImageUrl and links. Decoding never rejects missing or null values. Each field starts null
 * and changes only when its key appears, so an empty object yields a DTO whose fields are all
 * null.
 */
package com.obdalio.configuration.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class OnboardingConfigurationDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<OnboardingConfigurationDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("group", "title", "doodleImageUrl",
      "links")

  /**
   * One nullable String adapter serves group, title and doodleImageUrl.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "group")

  private val nullableListOfOnboardingLinkAdapter: JsonAdapter<List<OnboardingLink>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OnboardingLink::class.java),
      emptySet(), "links")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("OnboardingConfigurationDTO").append(')') }

  override fun fromJson(reader: JsonReader): OnboardingConfigurationDTO {
    reader.beginObject()
    var group: String? = null
    var title: String? = null
    var doodleImageUrl: String? = null
    var links: List<OnboardingLink>? = null
    while (reader.hasNext()) {
      // Indexes follow the order of options. Unknown keys return -1 and are skipped along with
      // their values, and a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> group = nullableStringAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> doodleImageUrl = nullableStringAdapter.fromJson(reader)
        3 -> links = nullableListOfOnboardingLinkAdapter.fromJson(reader)
        else -> {  }
      }
    }
    reader.endObject()
    return OnboardingConfigurationDTO(
      group = group,
      title = title,
      doodleImageUrl = doodleImageUrl,
      links = links
    )
  }

  /**
   * A null value throws instead of writing JSON null; otherwise all four keys go to the writer in
   * declaration order, null fields included.
   */
  override fun toJson(writer: JsonWriter, value_: OnboardingConfigurationDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("group")
    nullableStringAdapter.toJson(writer, value_.group)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("doodleImageUrl")
    nullableStringAdapter.toJson(writer, value_.doodleImageUrl)
    writer.name("links")
    nullableListOfOnboardingLinkAdapter.toJson(writer, value_.links)
    writer.endObject()
  }
}
