/*
 * Converts ContentPageLink to and from JSON and handles the optional fullWidth field through a
 * bitmask that records which defaulted parameters the JSON supplied. When every parameter was
 * present, fromJson calls the primary constructor. Otherwise it reflectively calls Kotlin's
 * default-arguments constructor, so the class default applies. The reflected constructor is cached
 * in lastConstructor and reused across calls, and toJson always writes all four keys.
 */
package com.obdalio.service.contentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ContentPageLinkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContentPageLink>() {
  /**
   * These indices map to the 0 to 3 branches in fromJson, and label and link share stringAdapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "link",
      "style", "fullWidth")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "label")

  private val linkStyleAdapter: JsonAdapter<LinkStyle> =
      moshi.adapter(LinkStyle::class.java, emptySet(), "style")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "fullWidth")

  @Volatile
  private var lastConstructor: Constructor<ContentPageLink>? = null

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ContentPageLink").append(')') }

  public override fun fromJson(reader: JsonReader): ContentPageLink {
    var label: String? = null
    var link: String? = null
    var style: LinkStyle? = null
    // The initial false is only a placeholder: when the key is absent, the mask, not this value,
    // makes the constructor use the class default.
    var fullWidth: Boolean? = false
    // All bits set means every defaulted parameter is still missing, and fullWidth, the fourth
    // parameter, is bit 3.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
            "label", reader)
        1 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link",
            reader)
        2 -> style = linkStyleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("style",
            "style", reader)
        3 -> {
          fullWidth = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullWidth",
              "fullWidth", reader)
          // This clears bit 3 (0x8): -1 and 0xfffffff7 gives 0xfffffff7, which marks fullWidth as
          // supplied.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only fullWidth has a default, so this equality means it was present. For JSON with label,
    // link and style but no fullWidth, mask0 stays -1 and control falls through to the reflective
    // path.
    if (mask0 == 0xfffffff7.toInt()) {
      // All parameters were provided by the JSON, we can call the primary constructor directly.
      return ContentPageLink(
          label = label ?: throw Util.missingProperty("label", "label", reader),
          link = link ?: throw Util.missingProperty("link", "link", reader),
          style = style ?: throw Util.missingProperty("style", "style", reader),
          fullWidth = fullWidth!!
      )
    }

    // We have to use the constructor that takes DefaultConstructorMarker.
    val localConstructor: Constructor<ContentPageLink> = lastConstructor ?:
        ContentPageLink::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        LinkStyle::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { lastConstructor = it }

    // The Int after fullWidth is the mask, and its set bit 3 tells the constructor to substitute
    // the default of false. The final null fills the marker parameter, and required fields still
    // throw missingProperty when absent.
    return localConstructor.newInstance(
        label ?: throw Util.missingProperty("label", "label", reader),//synthetic
        link ?: throw Util.missingProperty("link", "link", reader),//synthetic
        style ?: throw Util.missingProperty("style", "style", reader),//synthetic
        fullWidth,//synthetic
        mask0,//synthetic
        null//synthetic
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ContentPageLink?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.name("style")
    linkStyleAdapter.toJson(writer, value_.style)
    writer.name("fullWidth")
    booleanAdapter.toJson(writer, value_.fullWidth)
    writer.endObject()
  }
}
