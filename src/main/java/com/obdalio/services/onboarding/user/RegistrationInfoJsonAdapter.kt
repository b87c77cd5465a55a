/*
 * Converts RegistrationInfo to and from JSON with Moshi. fromJson accepts the seven keys in any
 * order and skips unknown ones. A bit mask records which defaulted parameters appeared, and it
 * decides between the plain constructor and the Kotlin synthetic defaults constructor. That
 * constructor is found by reflection once and kept in constructorRef. toJson writes all seven
 * names, including null values.
 */
package com.obdalio.services.onboarding.user

import com.obdalio.services.account.user.UserProfile
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class RegistrationInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegistrationInfo>() {
  /**
   * selectName returns a name's index in this list, so the branches in fromJson depend on this
   * order; -1 marks an unknown name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstName", "surname",
      "email", "password", "newsletter", "allowProfiling", "type")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "firstName")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "newsletter")

  private val nullableUserTypeAdapter: JsonAdapter<UserProfile.UserType?> =
      moshi.adapter(UserProfile.UserType::class.java, emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<RegistrationInfo>? = null

  /**
   * Capacity 38 is the exact length: a 21-character prefix, a 16-character name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("RegistrationInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): RegistrationInfo {
    var firstName: String? = null
    var surname: String? = null
    var email: String? = null
    var password: String? = null
    var newsletter: Boolean? = null
    var allowProfiling: Boolean? = null
    var type: UserProfile.UserType? = null
    // All bits start set, and a set bit n means parameter n takes its Kotlin default; only
    // newsletter (bit 4) and allowProfiling (bit 5) have defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> firstName = nullableStringAdapter.fromJson(reader)
        1 -> surname = nullableStringAdapter.fromJson(reader)
        2 -> email = nullableStringAdapter.fromJson(reader)
        3 -> password = nullableStringAdapter.fromJson(reader)
        4 -> {
          newsletter = nullableBooleanAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null is kept
          // instead of the default false.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          allowProfiling = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> type = nullableUserTypeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffcf is -1 with bits 4 and 5 cleared, meaning both defaulted keys were read; JSON
    // carrying only newsletter leaves 0xffffffef, so allowProfiling gets false through the
    // reflective branch.
    if (mask0 == 0xffffffcf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RegistrationInfo(
          firstName = firstName,
          surname = surname,
          email = email,
          password = password,
          newsletter = newsletter,
          allowProfiling = allowProfiling,
          type = type
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      val localConstructor: Constructor<RegistrationInfo> =
          this.constructorRef ?:
          (RegistrationInfo::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Boolean::class.javaObjectType,
          Boolean::class.javaObjectType,
          UserProfile.UserType::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)).also { this.constructorRef = it }
      // The mask tells the synthetic constructor which arguments to replace with defaults, and the
      // trailing marker argument is passed as null.
      return localConstructor.newInstance(
          firstName,
          surname,
          email,
          password,
          newsletter,
          allowProfiling,
          type,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: RegistrationInfo?) {
    // A null value is rejected here; wrapping the adapter with nullSafe() writes JSON null
    // instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("surname")
    nullableStringAdapter.toJson(writer, value_.surname)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("password")
    nullableStringAdapter.toJson(writer, value_.password)
    writer.name("newsletter")
    nullableBooleanAdapter.toJson(writer, value_.newsletter)
    writer.name("allowProfiling")
    nullableBooleanAdapter.toJson(writer, value_.allowProfiling)
    writer.name("type")
    nullableUserTypeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
