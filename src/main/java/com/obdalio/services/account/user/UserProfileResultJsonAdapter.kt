/*
 * Converts between UserProfileResult and a JSON object whose only known key, "user", holds an
 * InfoItem<UserProfile>. The nested value is read and written by an adapter that Moshi resolves
 * for that parameterized type. fromJson matches keys by their index in options, and toJson writes
 * the same key back through the same nested adapter.
 */
package com.obdalio.services.account.user

import com.obdalio.base.data.InfoItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserProfileResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserProfileResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user")

  /**
   * Built once per adapter from the parameterized type, so nested parsing uses whatever adapter
   * Moshi supplies for InfoItem<UserProfile>.
   */
  private val infoItemOfUserProfileAdapter: JsonAdapter<InfoItem<UserProfile>> =
      moshi.adapter(Types.newParameterizedType(InfoItem::class.java, UserProfile::class.java),
      emptySet(), "userProfile")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("UserProfileResult").append(')') }

  override fun fromJson(reader: JsonReader): UserProfileResult {
    reader.beginObject()
    var userProfile: InfoItem<UserProfile>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for "user" fails here, while an absent key fails only after the loop; if the
        // key repeats, the last value wins.
        0 -> userProfile = infoItemOfUserProfileAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("userProfile", "user", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserProfileResult(
        userProfile = userProfile ?: throw Util.missingProperty("userProfile", "user", reader)
    )
  }

  /**
   * Writing never yields a null "user", because the field is non-null and must be supplied when
   * the result is built.
   */
  override fun toJson(writer: JsonWriter, value_: UserProfileResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    infoItemOfUserProfileAdapter.toJson(writer, value_.userProfile)
    writer.endObject()
  }
}
