/*
 * Reads and writes LoginUserInfo as a JSON object with five keys, matching names through the
 * options table and handing each value to a per-type adapter from the shared Moshi instance.
 * fromJson collects values into locals and then builds the object in one of two ways. It uses the
 * normal constructor when every defaulted property appeared, or otherwise a reflectively found
 * defaults constructor cached in constructorRef. toJson writes the same five keys in a fixed
 * order.
 */
package com.obdalio.services.account.user

import com.obdalio.services.store.Store
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [LoginUserInfo].
 */
class LoginUserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LoginUserInfo>() {
    /**
     * The position of each name is the index selectName returns and the when in fromJson switches
     * on, so a reordering here must be matched there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "firstName",
        "store",
        "type",
        "identifier",
        "allowProfiling"
    )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "firstName")
    private val nullableStoreAdapter: JsonAdapter<Store?> =
        moshi.adapter(Store::class.java, emptySet(), "store")
    private val nullableUserTypeAdapter: JsonAdapter<UserProfile.UserType?> =
        moshi.adapter(UserProfile.UserType::class.java, emptySet(), "type")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allowProfiling")

    /**
     * Filled lazily on the first reflective build and volatile so other threads see it; concurrent
     * first calls may each look the constructor up.
     */
    @Volatile
    private var constructorRef: Constructor<LoginUserInfo>? = null
    override fun toString(): String {
        return "GeneratedJsonAdapter(LoginUserInfo)"
    }

    override fun fromJson(reader: JsonReader): LoginUserInfo {
        var firstName: String? = null
        var store: Store? = null
        var type: UserProfile.UserType? = null
        var identifier: String? = null
        var allowProfiling: Boolean? = null
        // Starts with all bits set. Reading store, type or allowProfiling clears bit 1, 2 or 4,
        // even when the JSON value is null, so the mask records presence rather than value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, and an explicit null throws at
                // once.
                0 -> {
                    firstName = stringAdapter.fromJson(reader)
                    if (firstName == null) {
                        throw Util.unexpectedNull("firstName", "firstName", reader)
                    }
                }
                1 -> {
                    store = nullableStoreAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    type = nullableUserTypeAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    identifier = stringAdapter.fromJson(reader)
                    if (identifier == null) {
                        throw Util.unexpectedNull("identifier", "identifier", reader)
                    }
                }
                4 -> {
                    allowProfiling = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE9 is -1 with only bits 1, 2 and 4 cleared, meaning all three defaulted
        // properties appeared. For example, JSON whose only defaulted key is store leaves
        // 0xFFFFFFFD, which takes the reflective branch.
        if (mask0 == 0xFFFFFFE9.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return LoginUserInfo(
                firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                store = store,
                type = type,
                identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
                allowProfiling = allowProfiling
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<LoginUserInfo> =
                this.constructorRef ?: LoginUserInfo::class.java.getDeclaredConstructor(
                    String::class.java, Store::class.java, UserProfile.UserType::class.java,
                    String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The leftover set bits tell the synthetic constructor which parameters take their
            // declared defaults, and the trailing null fills the marker slot; absent required keys
            // throw before the call.
            return localConstructor.newInstance(firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                store,
                type,
                identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
                allowProfiling,
                mask0,
                null)
        }
    }

    /**
     * Emits all five names in declaration order on every call; a null value_ throws, so callers
     * that need null support wrap the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: LoginUserInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("store")
        nullableStoreAdapter.toJson(writer, value_.store)
        writer.name("type")
        nullableUserTypeAdapter.toJson(writer, value_.type)
        writer.name("identifier")
        stringAdapter.toJson(writer, value_.identifier)
        writer.name("allowProfiling")
        nullableBooleanAdapter.toJson(writer, value_.allowProfiling)
        writer.endObject()
    }
}
