/*
 * Converts SearchResult to and from a JSON object with Moshi, handing each of the seven fields to
 * a child adapter that is resolved once in the constructor. fromJson reads keys in any order into
 * local variables and tracks in a bit mask which defaultable fields were present. It then builds
 * the object through a reflected synthetic constructor that applies defaults for the fields that
 * were absent. toJson writes all seven keys back in a fixed order, and the JSON key productLists
 * maps to the suggestedLists property in both directions.
 */
package com.obdalio.services.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SearchResultJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResult>() {
  /**
   * The index of each name here is the branch number that selectName returns in fromJson, so
   * reordering these strings means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("products", "filters",
      "horizontalFilters", "sortOptions", "productLists", "header", "advertisements")

  private val productListPageAdapter: JsonAdapter<ProductListPage> =
      moshi.adapter<ProductListPage>(ProductListPage::class.java, emptySet(), "products")

  private val filtersAdapter: JsonAdapter<Filters> = moshi.adapter<Filters>(Filters::class.java,
      emptySet(), "filters")

  private val horizontalFiltersAdapter: JsonAdapter<HorizontalFilters> =
      moshi.adapter<HorizontalFilters>(HorizontalFilters::class.java, emptySet(), "horizontalFilters")

  private val sortOptionsAdapter: JsonAdapter<SortOptions> =
      moshi.adapter<SortOptions>(SortOptions::class.java, emptySet(), "sortOptions")

  /**
   * The name passed here only labels the property in error messages; the JSON key actually read
   * and written is productLists, which is option index 4.
   */
  private val suggestedListsAdapter: JsonAdapter<SuggestedLists> =
      moshi.adapter<SuggestedLists>(SuggestedLists::class.java, emptySet(), "suggestedLists")

  private val nullableSearchHeaderAdapter: JsonAdapter<SearchHeader?> =
      moshi.adapter<SearchHeader?>(SearchHeader::class.java, emptySet(), "header")

  private val nullableWeavableAdsAdapter: JsonAdapter<WeavableAds?> =
      moshi.adapter<WeavableAds?>(WeavableAds::class.java, emptySet(), "advertisements")

  /**
   * Caches the synthetic constructor that takes the seven fields, the default mask and a marker;
   * the first fromJson fills it, later calls reuse it, and volatile makes the stored reference
   * visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<SearchResult>? = null

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SearchResult").append(')') }

  public override fun fromJson(reader: JsonReader): SearchResult {
    var products: ProductListPage? = null
    var filters: Filters? = null
    var horizontalFilters: HorizontalFilters? = null
    var sortOptions: SortOptions? = null
    var suggestedLists: SuggestedLists? = null
    var header: SearchHeader? = null
    var advertisements: WeavableAds? = null
    // Every bit starts set, meaning use the default, and a present key clears its bit. Example:
    // with productLists and advertisements both present, -1 and 0xffffffef and 0xffffffbf gives
    // 0xffffffaf, so only bits 4 and 6 are clear.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // For the four required fields, a key that is present with a JSON null value fails right
          // here rather than at the missing-property check after the loop.
          products = productListPageAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("products", "products", reader)
        }
        1 -> {
          filters = filtersAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("filters", "filters", reader)
        }
        2 -> {
          horizontalFilters = horizontalFiltersAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("horizontalFilters", "horizontalFilters", reader)
        }
        3 -> {
          sortOptions = sortOptionsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("sortOptions", "sortOptions", reader)
        }
        4 -> {
          suggestedLists = suggestedListsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("suggestedLists", "productLists", reader)
          // Clear bit 4 so the constructor keeps the parsed value instead of its default
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          header = nullableSearchHeaderAdapter.fromJson(reader)
        }
        6 -> {
          advertisements = nullableWeavableAdsAdapter.fromJson(reader)
          // Clear bit 6 so the constructor keeps the parsed value instead of its default
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?:
        SearchResult::class.java.getDeclaredConstructor(ProductListPage::class.java,
            Filters::class.java, HorizontalFilters::class.java, SortOptions::class.java,
            SuggestedLists::class.java, SearchHeader::class.java, WeavableAds::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // Required fields that are absent from the input throw here, after the whole object has been
    // consumed. The three optional values go in as read, possibly null, and the trailing null
    // fills the marker parameter.
    return localConstructor.newInstance(
        products ?: throw Util.missingProperty("products", "products", reader),
        filters ?: throw Util.missingProperty("filters", "filters", reader),
        horizontalFilters ?: throw Util.missingProperty("horizontalFilters", "horizontalFilters", reader),
        sortOptions ?: throw Util.missingProperty("sortOptions", "sortOptions", reader),
        suggestedLists,
        header,
        advertisements,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: SearchResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Always writes every key in one fixed order; header and advertisements are passed to their
    // nullable adapters even when they are null.
    writer.beginObject()
    writer.name("products")
    productListPageAdapter.toJson(writer, value.products)
    writer.name("filters")
    filtersAdapter.toJson(writer, value.filters)
    writer.name("horizontalFilters")
    horizontalFiltersAdapter.toJson(writer, value.horizontalFilters)
    writer.name("sortOptions")
    sortOptionsAdapter.toJson(writer, value.sortOptions)
    writer.name("productLists")
    suggestedListsAdapter.toJson(writer, value.suggestedLists)
    writer.name("header")
    nullableSearchHeaderAdapter.toJson(writer, value.header)
    writer.name("advertisements")
    nullableWeavableAdsAdapter.toJson(writer, value.advertisements)
    writer.endObject()
  }
}
