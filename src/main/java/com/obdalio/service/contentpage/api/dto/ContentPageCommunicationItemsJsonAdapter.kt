/*
 * Converts ContentPageCommunicationItems to and from a JSON object with the keys "title",
 * "doodleImageURL" and "data". Value conversion goes to adapters obtained from Moshi once, at
 * construction. fromJson collects fields into locals and records in a bit mask which defaultable
 * constructor parameters were seen. It then builds the object either directly or through a cached
 * reflective defaults constructor. toJson writes all three keys in a fixed order.
 */
package com.obdalio.service.contentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentPageCommunicationItemsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContentPageCommunicationItems>() {
  /**
   * Key order matters: selectName returns the position in this list, so the indexes 0, 1 and 2 in
   * fromJson must match it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "doodleImageURL", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val listOfContentPageRowLinkAdapter:
      JsonAdapter<List<ContentPageRowLink>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ContentPageRowLink::class.java), emptySet(), "data")

  /**
   * Caches the reflective constructor after its first lookup; concurrent first calls only repeat
   * the lookup before storing an equal constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ContentPageCommunicationItems>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ContentPageCommunicationItems)"

  override fun fromJson(reader: JsonReader): ContentPageCommunicationItems {
    var title: String? = null
    var doodleImageURL: String? = null
    var data: List<ContentPageRowLink>? = null
    reader.beginObject()
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for title or doodleImageURL throws, while a repeated key simply
        // overwrites the earlier value.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> doodleImageURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("doodleImageURL", "doodleImageURL", reader)
        2 -> {
          data = listOfContentPageRowLinkAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("data_", "data", reader)
          // Clearing bit 2 records that the third parameter, data, was supplied; a set bit tells
          // the defaults constructor to use the declared default instead.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if data was read, mask0 is -1 with bit 2 cleared, exactly this value, so data is
    // non-null and the plain constructor runs; if data was absent, mask0 stays -1 and the
    // reflective path applies the default.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ContentPageCommunicationItems(
          title = title ?: throw Util.missingProperty("title", "title", reader),
          doodleImageURL = doodleImageURL ?: throw Util.missingProperty("doodleImageURL", "doodleImageURL", reader),
          data = data!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ContentPageCommunicationItems> = this.constructorRef ?:
          ContentPageCommunicationItems::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // A missing title or doodleImageURL still throws here; data may be null because its set mask
      // bit makes the constructor ignore that argument, and the trailing null fills the marker
      // parameter.
      return localConstructor.newInstance(
          title ?: throw Util.missingProperty("title", "title", reader),
          doodleImageURL ?: throw Util.missingProperty("doodleImageURL", "doodleImageURL", reader),
          data,
          mask0,
          null
      )
    }
  }

  /**
   * Writing a null object throws; both strings share one adapter, while data goes through the list
   * adapter.
   */
  override fun toJson(writer: JsonWriter, value_: ContentPageCommunicationItems?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("doodleImageURL")
    stringAdapter.toJson(writer, value_.doodleImageURL)
    writer.name("data")
    listOfContentPageRowLinkAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
