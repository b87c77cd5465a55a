/*
 * Reads and writes SocialListsDTO as a JSON object with the single key lists. When the key is
 * present, fromJson calls the normal constructor. When it is absent, fromJson uses a reflective
 * constructor that takes a bit mask, so the Kotlin default of an empty list applies. That
 * constructor is looked up once and then cached in constructorRef.
 */
package com.obdalio.services.lists.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [SocialListsDTO].
 */
internal class SocialListsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<SocialListsDTO>() {
  @Volatile
  private var constructorRef: Constructor<SocialListsDTO>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("lists")

  private val listOfSocialListAdapter: JsonAdapter<List<SocialList>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SocialList::class.java), emptySet(),
      "lists")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SocialListsDTO").append(')') }

  override fun fromJson(reader: JsonReader): SocialListsDTO {
    var lists: List<SocialList>? = null
    // -1 while "lists" is absent, -2 once it has been read
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit "lists": null throws rather than falling back to the empty-list default.
          lists = listOfSocialListAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("lists", "lists", reader)
          mask0 = -2
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only mask0 == -2 means the key was read, so lists is non-null here and the cast cannot fail.
    if (mask0 == -2) {
      return SocialListsDTO(
          lists = lists as List<SocialList>
      )
    }
    // Missing properties fall back to their defaults via the synthetic constructor.
    val localConstructor: Constructor<SocialListsDTO> = this.constructorRef
        ?: SocialListsDTO::class.java.getDeclaredConstructor(List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // With mask0 = -1, bit 0 is set, so the constructor ignores the null lists argument and uses
    // emptyList(); the trailing null fills the marker parameter.
    return localConstructor.newInstance(lists, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: SocialListsDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lists")
    listOfSocialListAdapter.toJson(writer, value_.lists)
    writer.endObject()
  }
}
