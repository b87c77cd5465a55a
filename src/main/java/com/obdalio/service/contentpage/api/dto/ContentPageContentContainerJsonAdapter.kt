/*
 * Reads and writes ContentPageContentContainer as a JSON object, mapping its four keys through
 * adapters taken from Moshi at construction. fromJson gathers values in locals and records in
 * mask0 whether columns, the only parameter with a default, was present. That mask decides between
 * the direct constructor and a cached reflective one that fills in the default. toJson emits all
 * four keys in declaration order.
 */
package com.obdalio.service.contentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentPageContentContainerJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContentPageContentContainer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("columns", "loginButtonText",
      "loginMessage", "onlyForLoggedIn")

  private val listOfColumnAdapter: JsonAdapter<List<Column>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Column::class.java), emptySet(),
      "columns")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "loginButtonText")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "onlyForLoggedIn")

  /**
   * Holds the defaults constructor once it has been looked up, so later objects lacking columns
   * reuse it instead of repeating the reflection.
   */
  @Volatile
  private var constructorRef: Constructor<ContentPageContentContainer>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ContentPageContentContainer)"

  override fun fromJson(reader: JsonReader): ContentPageContentContainer {
    var columns: List<Column>? = null
    var loginButtonText: String? = null
    var loginMessage: String? = null
    var onlyForLoggedIn: Boolean? = null
    reader.beginObject()
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          columns = listOfColumnAdapter.fromJson(reader) ?: throw Util.unexpectedNull("columns",
              "columns", reader)
          // Bit 0 stands for columns, the first parameter; clearing it means the JSON list is used
          // instead of emptyList(). An explicit null throws rather than falling back to the
          // default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // The two login texts accept JSON null and stay null when their key is absent, since they
        // have no default.
        1 -> loginButtonText = nullableStringAdapter.fromJson(reader)
        2 -> loginMessage = nullableStringAdapter.fromJson(reader)
        // onlyForLoggedIn must be a JSON boolean: null throws here, and absence throws
        // missingProperty after the loop.
        3 -> onlyForLoggedIn = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("onlyForLoggedIn", "onlyForLoggedIn", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"columns":[],"onlyForLoggedIn":true} clears bit 0, so mask0 equals 0xfffffffe and
    // the direct call runs; {"onlyForLoggedIn":false} leaves mask0 at -1 and takes the reflective
    // path.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ContentPageContentContainer(
          columns = columns!!,
          loginButtonText = loginButtonText,
          loginMessage = loginMessage,
          onlyForLoggedIn = onlyForLoggedIn ?: throw Util.missingProperty("onlyForLoggedIn",
              "onlyForLoggedIn", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ContentPageContentContainer> = this.constructorRef ?:
          ContentPageContentContainer::class.java.getDeclaredConstructor(List::class.java,
          String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // columns is null here when its key was absent; bit 0 is still set in mask0, which makes the
      // constructor substitute emptyList(), and the final null is the marker argument.
      return localConstructor.newInstance(
          columns,
          loginButtonText,
          loginMessage,
          onlyForLoggedIn ?: throw Util.missingProperty("onlyForLoggedIn", "onlyForLoggedIn",
              reader),
          mask0,
          null
      )
    }
  }

  /**
   * Writes every field, including null login texts, in a fixed order; a null object itself is
   * rejected, so callers that need null support wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ContentPageContentContainer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("columns")
    listOfColumnAdapter.toJson(writer, value_.columns)
    writer.name("loginButtonText")
    nullableStringAdapter.toJson(writer, value_.loginButtonText)
    writer.name("loginMessage")
    nullableStringAdapter.toJson(writer, value_.loginMessage)
    writer.name("onlyForLoggedIn")
    booleanAdapter.toJson(writer, value_.onlyForLoggedIn)
    writer.endObject()
  }
}
