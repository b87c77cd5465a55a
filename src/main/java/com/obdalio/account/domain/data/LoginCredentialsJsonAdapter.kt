/*
 * Converts LoginCredentials to and from JSON with Moshi, using a String adapter for username and
 * password and a nullable HomeStoreInfo adapter for store. fromJson reads the object key by key,
 * so a repeated key keeps its last value, and then checks the required fields before building the
 * object. toJson writes all three keys in a fixed order.
 */
package com.obdalio.account.domain.data

import com.obdalio.services.account.store.HomeStoreInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginCredentialsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginCredentials>() {
    /**
     * selectName returns a key's index in this list, and the when branches in fromJson match on 0,
     * 1 and 2, so the two must be reordered together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("username", "password", "store")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "username")
    private val nullableHomeStoreInfoAdapter: JsonAdapter<HomeStoreInfo?> =
        moshi.adapter(HomeStoreInfo::class.java,
                emptySet(), "store")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("LoginCredentials").append(')')
    }

    override fun fromJson(reader: JsonReader): LoginCredentials {

        // Records whether the store key appeared at all, so an explicit null can be told apart
        // from an absent key.
        var seenStoreHomeStoreInfo: Boolean = false
        var username: String? = null
        var password: String? = null
        var store: HomeStoreInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // username
                    username = this.stringAdapter.fromJson(reader)
                    if (username == null) {
                        throw Util.unexpectedNull("username", "username", reader)
                    }
                }
                1 -> {
                    // password
                    password = this.stringAdapter.fromJson(reader)
                    if (password == null) {
                        throw Util.unexpectedNull("password", "password", reader)
                    }
                }
                2 -> {
                    // store
                    store = this.nullableHomeStoreInfoAdapter.fromJson(reader)
                    seenStoreHomeStoreInfo = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values are discarded rather than failing the read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit null was already rejected inside the loop with unexpectedNull; here a key
        // that never appeared fails with missingProperty.
        if (username == null) {
            throw Util.missingProperty("username", "username", reader)
        }
        if (password == null) {
            throw Util.missingProperty("password", "password", reader)
        }
        return LoginCredentials(username, password).apply {
            // When store was absent, whatever value LoginCredentials gives it on its own is kept;
            // {"store": null} overwrites it with null.
            if (seenStoreHomeStoreInfo) {
                this.store = store
           }
        }
    }

    override fun toJson(writer: JsonWriter, value_: LoginCredentials?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        this.stringAdapter.toJson(writer, value_!!.username)
        writer.name("password")
        this.stringAdapter.toJson(writer, value_!!.password)
        writer.name("store")
        this.nullableHomeStoreInfoAdapter.toJson(writer, value_!!.store)
        writer.endObject()
    }
}
