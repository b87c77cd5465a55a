/*
 * Converts LoginUserInfoResult to and from JSON with Moshi. fromJson reads keys into locals and
 * records in a bit mask which parameters with defaults were present. It then calls the primary
 * constructor when all of them were present, or otherwise calls Kotlin's defaults constructor
 * through reflection so absent ones take their declared defaults. firstName and identifier are
 * required and non-null in both paths, and toJson writes all five keys in declaration order.
 */
package com.obdalio.account.domain.data

import com.obdalio.services.store.Store
import com.obdalio.services.account.user.UserProfile
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginUserInfoResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginUserInfoResult>() {
    @Volatile
    private var constructorRef: Constructor<LoginUserInfoResult>? = null

    /**
     * selectName returns a key's index in this list, which the when branches in fromJson match on.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("firstName", "store", "type", "identifier", "allowProfiling")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "firstName")
    private val nullableStoreAdapter: JsonAdapter<Store?> = moshi.adapter(Store::class.java,
        emptySet(), "store")
    private val nullableUserTypeAdapter: JsonAdapter<UserProfile.UserType?> =
        moshi.adapter(UserProfile.UserType::class.java, emptySet(), "type")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allowProfiling")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("LoginUserInfoResult").append(')')
    }

    override fun fromJson(reader: JsonReader): LoginUserInfoResult {

        var firstName: String? = null
        var store: Store?  = null
        var type: UserProfile.UserType? =null
        var identifier: String? = null
        var allowProfiling: Boolean?  = null
        // All bits start set, meaning use the default; clearing bit n marks parameter n (store 1,
        // type 2, allowProfiling 4) as read from JSON. Bits 0 and 3 belong to required parameters
        // and stay set.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // firstName
                    firstName = this.stringAdapter.fromJson(reader)
                    if (firstName == null) {
                        throw Util.unexpectedNull("firstName", "firstName", reader)
                    }
                }
                1 -> {
                    // store
                    store = this.nullableStoreAdapter.fromJson(reader)
                    // Clears bit 1 (-1 and 0xfffffffd); an explicit null still counts as present,
                    // so it replaces the default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // type
                    type = this.nullableUserTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // identifier
                    identifier = this.stringAdapter.fromJson(reader)
                    if (identifier == null) {
                        throw Util.unexpectedNull("identifier", "identifier", reader)
                    }
                }
                4 -> {
                    // allowProfiling
                    allowProfiling = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe9 is -1 with bits 1, 2 and 4 cleared (2 + 4 + 16 = 22), meaning every key with
        // a default appeared. If only store is missing, the mask is 0xffffffeb and the reflective
        // branch runs.
        return if (mask0 == 0xffffffe9.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            LoginUserInfoResult(
                firstName = firstName ?: throw Util.missingProperty("firstName", "firstName",
                    reader),
                identifier = identifier ?: throw Util.missingProperty("identifier", "identifier",
                    reader),
                store = store,
                type = type,
                allowProfiling = allowProfiling
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, cached after first lookup
            val localConstructor: Constructor<LoginUserInfoResult> = this.constructorRef
                ?: LoginUserInfoResult::class.java.getDeclaredConstructor(String::class.java,
                    Store::class.java, UserProfile.UserType::class.java, String::class.java,
                    Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Passes the mask so the constructor substitutes declared defaults for parameters
            // whose bits are still set; the final null fills the marker parameter.
            localConstructor.newInstance(
                    firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                    store,
                    type,
                    identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
                    allowProfiling,
                    mask0,
                    null
                )
        }
    }

    /**
     * Null values for store, type and allowProfiling go to the nullable adapters, so whether their
     * keys appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: LoginUserInfoResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        this.stringAdapter.toJson(writer, value_!!.firstName)
        writer.name("store")
        this.nullableStoreAdapter.toJson(writer, value_!!.store)
        writer.name("type")
        this.nullableUserTypeAdapter.toJson(writer, value_!!.type)
        writer.name("identifier")
        this.stringAdapter.toJson(writer, value_!!.identifier)
        writer.name("allowProfiling")
        this.nullableBooleanAdapter.toJson(writer, value_!!.allowProfiling)
        writer.endObject()
    }
}
