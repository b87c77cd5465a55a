/*
 * Converts StoreListPageInfoResult objects to and from JSON objects with the keys stores, filters
 * and storeOption, using Moshi. The constructor resolves one delegate adapter per field, including
 * a parameterized one for an InfoItem of a List of FilterGroupItem. fromJson reads the fields in
 * any order into locals, then passes them with a presence mask to a reflectively found defaults
 * constructor, which is cached for later calls. toJson writes the three keys in a fixed order.
 */
package com.obdalio.services.checkout.storefinder

import com.obdalio.base.data.InfoItem
import com.obdalio.services.filter.FilterGroupItem
import com.obdalio.services.store.StoreListPage
import com.obdalio.services.store.models.SearchOption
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
  private val options: JsonReader.Options = JsonReader.Options.of("stores", "filters",
      "storeOption")

  private val storeListPageAdapter: JsonAdapter<StoreListPage> =
      moshi.adapter(StoreListPage::class.java, emptySet(), "stores")

  /**
   * The full parameterized type lets Moshi choose adapters for the nested list and its
   * FilterGroupItem elements.
   */
  private val infoItemOfListOfFilterGroupItemAdapter:
      JsonAdapter<InfoItem<List<FilterGroupItem>>> = moshi.adapter(Types.newParameterizedType(
      InfoItem::class.java, Types.newParameterizedType(List::class.java,
      FilterGroupItem::class.java)), emptySet(), "filters")

  /**
   * Unlike the other delegates, its result may be null and is stored without a check.
   */
  private val nullableSearchOptionAdapter: JsonAdapter<SearchOption?> =
      moshi.adapter(SearchOption::class.java, emptySet(), "storeOption")

  @Volatile
  private var constructorRef: Constructor<StoreListPageInfoResult>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("StoreListPageInfoResult").append(')')
  }

  override fun fromJson(reader: JsonReader): StoreListPageInfoResult {
    var localStores: StoreListPage? = null
    var localFilters: InfoItem<List<FilterGroupItem>>? = null
    var localStoreOption: SearchOption? = null
    reader.beginObject()
    // All bits start set, meaning the declared default is used. Only storeOption clears a bit, bit
    // 2. An explicit JSON null still clears that bit, so a storeOption of null passes null to the
    // constructor. A missing storeOption key leaves the bit set, so the constructor's default
    // applies.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A null stores value is rejected immediately. A missing stores key is reported only
          // after endObject, by missingProperty below.
          localStores = storeListPageAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("stores", "stores", reader)
        }
        1 -> {
          localFilters = infoItemOfListOfFilterGroupItemAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("filters", "filters", reader)
        }
        2 -> {
          localStoreOption = nullableSearchOptionAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 2).inv()
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<StoreListPageInfoResult> = this.constructorRef ?:
        StoreListPageInfoResult::class.java.getDeclaredConstructor(StoreListPage::class.java,
        InfoItem::class.java, SearchOption::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
    return localConstructor.newInstance(
        localStores ?: throw Util.missingProperty("stores", "stores", reader),
        localFilters ?: throw Util.missingProperty("filters", "filters", reader),
        localStoreOption,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: StoreListPageInfoResult?) {
    // Only the top-level value is refused when null. A null storeOption inside a non-null value is
    // still written, because it goes through the nullable adapter.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("stores")
    storeListPageAdapter.toJson(writer, value.stores)
    writer.name("filters")
    infoItemOfListOfFilterGroupItemAdapter.toJson(writer, value.filters)
    writer.name("storeOption")
    nullableSearchOptionAdapter.toJson(writer, value.storeOption)
    writer.endObject()
  }
}
