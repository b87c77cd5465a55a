/*
 * Converts UserProfileResult to and from a JSON object whose only field is "user". The nested
 * value is handed to a Moshi adapter for InfoItem<UserProfile>. Reading walks the object's names,
 * keeps the "user" value and skips any other name. Writing emits exactly that one field.
 */
package com.obdalio.account.domain.dao.result

import com.obdalio.account.domain.data.myjumbo.UserProfile
import com.obdalio.base.data.InfoItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserProfileResultJsonAdapter(moshi: Moshi) : JsonAdapter<UserProfileResult>() {
    /**
     * selectName returns 0 when the current name is "user" and -1 for any other name.
     */
    private val options = JsonReader.Options.of("user")
    private val infoItemOfUserProfileAdapter = moshi.adapter<InfoItem<UserProfile>>(Types.newParameterizedType(InfoItem::class.java, UserProfile::class.java), emptySet(), "userProfile")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("UserProfileResult").append(')') }
    override fun fromJson(reader: JsonReader): UserProfileResult {
        var userProfile: InfoItem<UserProfile>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for "user" fails at once. A repeated "user" key overwrites the value
                // read earlier, so the last one wins.
                0 -> userProfile = infoItemOfUserProfileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userProfile", "user", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the object had no "user" key, userProfile is still null here and missingProperty is
        // thrown.
        return UserProfileResult(
                userProfile = userProfile ?: throw Util.missingProperty("userProfile", "user", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserProfileResult?) {
        // A null value is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        infoItemOfUserProfileAdapter.toJson(writer, value.userProfile)
        writer.endObject()
    }
}
