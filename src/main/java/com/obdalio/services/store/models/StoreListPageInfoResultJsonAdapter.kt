/*
 * Converts StoreListPageInfoResult to and from a JSON object with the keys stores, filters and
 * storeOption. Each value goes through its own Moshi adapter, obtained once per adapter instance.
 * fromJson gathers the three values along with a bit mask that records whether storeOption
 * appeared. It then builds the result either through the plain constructor or through a
 * constructor that fills declared defaults, which it finds by reflection and caches. toJson writes
 * the same three keys in the same order.
 */
package com.obdalio.services.store.models

import com.obdalio.base.data.InfoItem
import com.obdalio.base.data.PageInfoItem
import com.obdalio.services.filter.FilterGroupItem
import com.obdalio.services.store.Store
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreListPageInfoResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StoreListPageInfoResult>() {
  /**
   * selectName yields the index into this list: 0 for stores, 1 for filters, 2 for storeOption,
   * and -1 for any other key, which is then skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("stores", "filters",
      "storeOption")

  private val pageInfoItemOfListOfStoreAdapter: JsonAdapter<PageInfoItem<List<Store>>> = moshi.adapter(Types.newParameterizedType(PageInfoItem::class.java, Types.newParameterizedType(List::class.java, Store::class.java)), emptySet(),
      "stores")

  private val infoItemOfListOfFilterGroupItemAdapter: JsonAdapter<InfoItem<List<FilterGroupItem>>> = moshi.adapter(Types.newParameterizedType(InfoItem::class.java, Types.newParameterizedType(List::class.java, FilterGroupItem::class.java)), emptySet(),
      "filters")

  private val nullableSearchOptionAdapter: JsonAdapter<SearchOption?> = moshi.adapter(SearchOption::class.java, emptySet(),
      "storeOption")

  /**
   * Caches the defaults-filling constructor after its first lookup; threads that race may each
   * look it up before one of them stores it.
   */
  @Volatile
  private var constructorRef: Constructor<StoreListPageInfoResult>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("StoreListPageInfoResult").append(')') }

  override fun fromJson(reader: JsonReader): StoreListPageInfoResult {
    var stores: PageInfoItem<List<Store>>? = null
    var filters: InfoItem<List<FilterGroupItem>>? = null
    var storeOption: SearchOption? = null
    // All bits start set, and only bit 2 (0x4), for the third parameter storeOption, is ever
    // cleared, when that key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null for stores or filters fails here, while a missing key fails after the
          // loop with missingProperty. A repeated key overwrites the earlier value.
          stores = pageInfoItemOfListOfStoreAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stores",
              "stores", reader)
        }
        1 -> {
          filters = infoItemOfListOfFilterGroupItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filters",
              "filters", reader)
        }
        2 -> {
          storeOption = nullableSearchOptionAdapter.fromJson(reader)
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
    // Example: with the storeOption key present, even as null, mask0 is -1 and 0xfffffffb =
    // 0xfffffffb, so the plain constructor runs. Without the key, mask0 stays -1 and the
    // reflective path runs.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with default values are set, use the constructor without reflection
      return StoreListPageInfoResult(
          stores = stores ?: throw Util.missingProperty("stores", "stores", reader),
          filters = filters ?: throw Util.missingProperty("filters", "filters", reader),
          storeOption = storeOption
      )
    } else {
      val localConstructor: Constructor<StoreListPageInfoResult> = this.constructorRef ?:
          StoreListPageInfoResult::class.java.getDeclaredConstructor(PageInfoItem::class.java, InfoItem::class.java, SearchOption::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Bit 2 still being set in mask0 makes the Kotlin defaults constructor use storeOption's
      // declared default in place of the null local; the trailing null fills its marker parameter.
      return localConstructor.newInstance(
          stores ?: throw Util.missingProperty("stores", "stores", reader),
          filters ?: throw Util.missingProperty("filters", "filters", reader),
          storeOption,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: StoreListPageInfoResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stores")
    pageInfoItemOfListOfStoreAdapter.toJson(writer, value_.stores)
    writer.name("filters")
    infoItemOfListOfFilterGroupItemAdapter.toJson(writer, value_.filters)
    writer.name("storeOption")
    nullableSearchOptionAdapter.toJson(writer, value_.storeOption)
    writer.endObject()
  }
}
