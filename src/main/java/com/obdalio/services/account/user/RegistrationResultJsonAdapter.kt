/*
 * Converts RegistrationResult to and from a JSON object with Moshi. user is delegated to an
 * InfoItem<UserProfile> adapter, and refreshToken to a nullable String adapter. Reading tracks
 * whether refreshToken appeared through one mask bit. If it did not, a reflectively found defaults
 * constructor supplies its default.
 */
package com.obdalio.services.account.user

import com.obdalio.base.data.InfoItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Apart from the cached reflective constructor, the adapter holds no mutable state.
 */
class RegistrationResultJsonAdapter(moshi: Moshi) : JsonAdapter<RegistrationResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "user", "refreshToken"
    )

    private val infoItemOfUserProfileAdapter: JsonAdapter<InfoItem<UserProfile>> =
        moshi.adapter(
            Types.newParameterizedType(
                InfoItem::class.java, UserProfile::class.java
            ), emptySet(), "user"
        )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "refreshToken"
    )

    @Volatile
    private var constructorRef: Constructor<RegistrationResult>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("RegistrationResult").append(')')
    }

    /**
     * Unknown keys are skipped, and a repeated key overwrites the earlier value. user must end up
     * non-null: a JSON null throws unexpectedNull, and an absent key throws missingProperty.
     */
    override fun fromJson(reader: JsonReader): RegistrationResult {
        reader.beginObject()
        var mask0 = -1
        var user: InfoItem<UserProfile>? = null
        var refreshToken: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // user has no mask bit because it has no default. It is required instead, and is
                // checked again when the object is constructed.
                0 -> user = this.infoItemOfUserProfileAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("user", "user", reader)
                1 -> {
                    refreshToken = this.nullableStringAdapter.fromJson(reader)
                    // Bit 1 (0x2) is cleared even when refreshToken is an explicit null, so the
                    // null is passed through rather than defaulted.
                    mask0 = mask0 and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffd is -1 with only bit 1 cleared, so this matches exactly when "refreshToken"
        // was present. For {"user":{…}} the mask stays -1, and the reflective path runs.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RegistrationResult(
                user ?: throw Util.missingProperty("user", "user", reader),
                refreshToken
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<RegistrationResult> =
            this.constructorRef ?: RegistrationResult::class.java.getDeclaredConstructor(
                InfoItem::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // With mask -1, bit 1 is set, so the constructor gives refreshToken its default. Both
        // construction paths repeat the user check because either one can be reached with user
        // absent.
        return localConstructor.newInstance(
            user ?: throw Util.missingProperty("user", "user", reader),
            refreshToken,
            mask0,
            null
        )
    }

    /**
     * Both keys are always written. A null refreshToken is kept or dropped according to the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: RegistrationResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("user")
        this.infoItemOfUserProfileAdapter.toJson(writer, value_.user)
        writer.name("refreshToken")
        this.nullableStringAdapter.toJson(writer, value_.refreshToken)
        writer.endObject()
    }
}
