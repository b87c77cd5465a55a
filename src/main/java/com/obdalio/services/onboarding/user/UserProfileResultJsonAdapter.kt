/*
 * Converts UserProfileResult to and from JSON and maps its single userProfile property to the key
 * "user". It reads and writes that property through a Moshi adapter for InfoItem<UserProfile>,
 * which is built from a parameterized type. fromJson fails if the key is missing or its value is
 * null, and toJson rejects a null result.
 */
package com.obdalio.services.onboarding.user

import com.obdalio.base.data.InfoItem
import com.obdalio.services.account.user.UserProfile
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

  private val infoItemOfUserProfileAdapter: JsonAdapter<InfoItem<UserProfile>> =
      moshi.adapter(Types.newParameterizedType(InfoItem::class.java, UserProfile::class.java),
      emptySet(), "userProfile")

  /**
   * Capacity 39 matches the built text: a 21-character prefix, a 17-character name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("UserProfileResult").append(')')
  }

  override fun fromJson(reader: JsonReader): UserProfileResult {
    var userProfile: InfoItem<UserProfile>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails immediately; if "user" appears twice, the last value read
          // wins.
          userProfile = infoItemOfUserProfileAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("userProfile", "user", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // userProfile is still null here only when no "user" key was read, and missingProperty reports
    // that case.
    return UserProfileResult(
        userProfile = userProfile ?: throw Util.missingProperty("userProfile", "user", reader)
    )
  }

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
