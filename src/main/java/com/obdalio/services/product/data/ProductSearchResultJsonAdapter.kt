/*
 * Reads and writes ProductSearchResult as a JSON object, using one Moshi adapter per property.
 * fromJson walks the keys and rejects an explicit null for any non-null property. It tracks in a
 * bit mask which defaulted properties were seen. After the object ends it checks that products was
 * present, then builds the result directly or through a reflected constructor that applies the
 * declared defaults. toJson writes all seven keys in a fixed order.
 */
package com.obdalio.services.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductSearchResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductSearchResult>() {
  /**
   * Index 4 is the JSON key productLists, which fills the suggestedLists property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("products", "filters",
      "horizontalFilters", "sortOptions", "productLists", "header", "advertisements")

  private val productListPageAdapter: JsonAdapter<ProductListPage> =
      moshi.adapter(ProductListPage::class.java, emptySet(), "products")

  private val filtersAdapter: JsonAdapter<Filters> = moshi.adapter(Filters::class.java, emptySet(),
      "filters")

  private val horizontalFiltersAdapter: JsonAdapter<HorizontalFilters> =
      moshi.adapter(HorizontalFilters::class.java, emptySet(), "horizontalFilters")

  private val sortOptionsAdapter: JsonAdapter<SortOptions> =
      moshi.adapter(SortOptions::class.java, emptySet(), "sortOptions")

  private val suggestedListsAdapter: JsonAdapter<SuggestedLists> =
      moshi.adapter(SuggestedLists::class.java, emptySet(), "suggestedLists")

  private val nullableSearchHeaderAdapter: JsonAdapter<SearchHeader?> =
      moshi.adapter(SearchHeader::class.java, emptySet(), "header")
  private val nullableWeavableAdsAdapter: JsonAdapter<WeavableAds?> =
    moshi.adapter(WeavableAds::class.java, emptySet(), "advertisements")

  /**
   * The Kotlin defaults constructor is cached after its first reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ProductSearchResult>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ProductSearchResult").append(')') }

  override fun fromJson(reader: JsonReader): ProductSearchResult {
    var products: ProductListPage? = null
    var filters: Filters? = null
    var horizontalFilters: HorizontalFilters? = null
    var sortOptions: SortOptions? = null
    var suggestedLists: SuggestedLists? = null
    var header: SearchHeader? = null
    var advertisements: WeavableAds? = null
    // Bits match constructor parameter positions: 2 filters, 4 horizontalFilters, 8 sortOptions,
    // 16 suggestedLists, 64 advertisements. products (1) and header (32) have no default, so their
    // bits are never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here fails at once; a missing key is only caught after endObject.
          products = productListPageAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("products", "products", reader)
        }
        1 -> {
          filters = filtersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filters",
              "filters", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          horizontalFilters = horizontalFiltersAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("horizontalFilters", "horizontalFilters", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          sortOptions = sortOptionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortOptions",
              "sortOptions", reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          // The error names the JSON key productLists rather than the property name.
          suggestedLists = suggestedListsAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("suggestedLists", "productLists", reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          header = nullableSearchHeaderAdapter.fromJson(reader)
          // header has no default value, so the mask is left unchanged
        }
        6 -> {
          advertisements = nullableWeavableAdsAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffa1 keeps only bits 1 and 32 set, so this holds when all five defaulted keys were
    // read. The casts below rely on that, since each of those reads throws on null.
    if (mask0 == 0xffffffa1.toInt()) {
      return ProductSearchResult(
        products = products ?: throw Util.missingProperty("products", "products", reader),
        filters = filters as Filters,
        horizontalFilters = horizontalFilters as HorizontalFilters,
        sortOptions = sortOptions as SortOptions,
        suggestedLists = suggestedLists as SuggestedLists,
        header = header,
        advertisements = advertisements
      )
    } else {
      // Reached when any defaulted key is missing. Example: a body with only products and header
      // leaves the mask at -1, so the constructor substitutes Filters(), HorizontalFilters(),
      // SortOptions(), SuggestedLists() and a null advertisements.
      val localConstructor: Constructor<ProductSearchResult> = this.constructorRef ?:
          ProductSearchResult::class.java.getDeclaredConstructor(ProductListPage::class.java,
          Filters::class.java, HorizontalFilters::class.java, SortOptions::class.java,
          SuggestedLists::class.java, SearchHeader::class.java, WeavableAds::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER ).also { this.constructorRef = it }
      // products is checked here too, so a body without it throws missingProperty before the
      // reflective call.
      return localConstructor.newInstance(
        products ?: throw Util.missingProperty("products", "products", reader),
        filters,
        horizontalFilters,
        sortOptions,
        suggestedLists,
        header,
        advertisements,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ProductSearchResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("products")
    productListPageAdapter.toJson(writer, value_.products)
    writer.name("filters")
    filtersAdapter.toJson(writer, value_.filters)
    writer.name("horizontalFilters")
    horizontalFiltersAdapter.toJson(writer, value_.horizontalFilters)
    writer.name("sortOptions")
    sortOptionsAdapter.toJson(writer, value_.sortOptions)
    // Written under the JSON name productLists so that fromJson can read it back.
    writer.name("productLists")
    suggestedListsAdapter.toJson(writer, value_.suggestedLists)
    writer.name("header")
    nullableSearchHeaderAdapter.toJson(writer, value_.header)
    writer.name("advertisements")
    nullableWeavableAdsAdapter.toJson(writer, value_.advertisements)
    writer.endObject()
  }
}
