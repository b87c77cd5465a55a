/*
 * Converts RegistrationResult to and from a JSON object with the single key "user". Reading walks
 * the object's names, hands the "user" value to a nested InfoItem<UserProfile> adapter built once
 * from the Moshi instance, and skips every other key. Writing emits that one key through the same
 * nested adapter. A null or absent "user" fails the read, and a null value fails the write.
 */
package com.obdalio.account.domain.data

import com.obdalio.account.domain.data.myjumbo.UserProfile
import com.obdalio.base.data.InfoItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ```
 * // JsonAdapter for converting instances of RegistrationResult to/from JSON
 * val jsonAdapter: JsonAdapter<RegistrationResult> = ...
 * val registrationResult: RegistrationResult = ...
 *
 * // Serialize to JSON
 * val json: String = jsonAdapter.toJson(registrationResult)
 *
 * // Deserialize from JSON
 * val registrationResult: RegistrationResult? = jsonAdapter.fromJson(json)
 * ```
 */
public class RegistrationResultJsonAdapter(moshi: Moshi) : JsonAdapter<RegistrationResult>() {
  /**
   * selectName returns index 0 for "user" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user")

  /**
   * Resolved once per adapter with no qualifier annotations; "user" names the property in Moshi's
   * error messages.
   */
  private val infoItemOfUserProfileAdapter: JsonAdapter<InfoItem<UserProfile>> =
      moshi.adapter(Types.newParameterizedType(InfoItem::class.java, UserProfile::class.java),
      emptySet(), "user")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RegistrationResult").append(')') }

  public override fun fromJson(reader: JsonReader): RegistrationResult {
    var user: InfoItem<UserProfile>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> user = infoItemOfUserProfileAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("user", "user", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // user is still null only when the object had no "user" key, so {} throws missingProperty; a
    // repeated key keeps the last value read.
    return RegistrationResult(
        user = user ?: throw Util.missingProperty("user", "user", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: RegistrationResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    infoItemOfUserProfileAdapter.toJson(writer, value.user)
    writer.endObject()
  }
}
