/*
 * Converts JSON objects to and from ProductListItemImpl with Moshi. Delegate adapters for each
 * property type are built once from the Moshi instance and shared by both directions. fromJson
 * reads keys into local variables and clears a bit in a mask for each defaultable parameter it
 * sees. It then either calls the constructor directly or, when some defaults are needed, calls a
 * reflective constructor that it caches in constructorRef. toJson writes every property back under
 * the same 23 key names.
 */
package com.obdalio.services.product.data

import com.obdalio.services.product.adapter.QuantityOption
import com.obdalio.services.product.data.badge.ProductBadges
import com.obdalio.services.product.data.extended.ProductAllergensInfo
import com.obdalio.services.product.data.images.ProductImageList
import com.obdalio.services.promotion.ProductPromotion
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * Holds no per-call state apart from the cached constructor, so one instance can serve many reads
 * and writes.
 */
class ProductListItemImplJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductListItemImpl>() {
    /**
     * The position of each name in this list is the index that selectName returns, and it drives
     * the when branches in fromJson. Keys "badgesToDisplay" and "promotionBadgesToDisplay" map to
     * the properties productBadges and productPromotionBadges, so adding or reordering a name
     * means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "title", "productType", "quantity", "availability", "prices", "surcharges",
        "regulatedTitle", "quantityOptions", "topLevelCategory", "brand",
        "badgesToDisplay", "promotionBadgesToDisplay", "badgeDescription",
        "imageInfo", "retailSetProducts", "bundleProductQuantity", "promotion",
        "isPromoted", "auctionId", "stickerBadges", "crossSellSKUList", "allergens")

    /**
     * The string passed last to each moshi.adapter call is a label for that lookup and does not
     * change which adapter is returned.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "quantity")

    private val availabilityAdapter: JsonAdapter<Availability> =
        moshi.adapter(Availability::class.java, emptySet(), "availability")

    private val nullableProductPricesAdapter: JsonAdapter<ProductPrices?> =
        moshi.adapter(ProductPrices::class.java, emptySet(), "prices")

    private val listOfProductSurchargeAdapter: JsonAdapter<List<ProductSurcharge>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductSurcharge::class.java),
        emptySet(), "surcharges")

    /**
     * Requested with the QuantityOption qualifier, so Moshi returns whatever adapter is registered
     * for that annotation rather than its plain List<QuantityUnit> adapter.
     */
    private val listOfQuantityUnitAtQuantityOptionAdapter: JsonAdapter<List<QuantityUnit>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, QuantityUnit::class.java),
        setOf(QuantityOption()), "quantityOptions")

    /**
     * One adapter serves both "badgesToDisplay" and "promotionBadgesToDisplay".
     */
    private val nullableProductBadgesAdapter: JsonAdapter<ProductBadges?> =
        moshi.adapter(ProductBadges::class.java, emptySet(), "productBadges")

    private val productImageListAdapter: JsonAdapter<ProductImageList> =
        moshi.adapter(ProductImageList::class.java, emptySet(), "imageInfo")

    private val listOfProductListItemAdapter: JsonAdapter<List<ProductListItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductListItem::class.java),
        emptySet(), "retailSetProducts")

    /**
     * Uses the primitive int type, so a JSON null yields a null result, which fromJson turns into
     * an unexpectedNull error.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "bundleProductQuantity")

    private val nullableProductPromotionAdapter: JsonAdapter<ProductPromotion?> =
        moshi.adapter(ProductPromotion::class.java, emptySet(), "promotion")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isPromoted")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "stickerBadges")

    private val productAllergensInfoAdapter: JsonAdapter<ProductAllergensInfo> =
        moshi.adapter(ProductAllergensInfo::class.java, emptySet(), "allergens")

    @Volatile
    private var constructorRef: Constructor<ProductListItemImpl>? = null

    override fun toString(): String = StringBuilder(41)
        .append("GeneratedJsonAdapter(").append("ProductListItemImpl").append(')').toString()

    /**
     * Reads one JSON object and builds a ProductListItemImpl. A required non-null key that arrives
     * as JSON null throws unexpectedNull, and an absent id or availability throws missingProperty.
     * Unknown keys are skipped. A repeated key overwrites the earlier value and clears the same
     * bit again.
     */
    override fun fromJson(reader: JsonReader): ProductListItemImpl {
        var id: String? = null
        var title: String? = null
        var productType: String? = null
        var quantity: String? = null
        var availability: Availability? = null
        var prices: ProductPrices? = null
        var surcharges: List<ProductSurcharge>? = null
        var regulatedTitle: String? = null
        var quantityOptions: List<QuantityUnit>? = null
        var topLevelCategory: String? = null
        var brand: String? = null
        var badges: ProductBadges? = null
        var promotionBadges: ProductBadges? = null
        var badgeDescription: String? = null
        var imageInfo: ProductImageList? = null
        var retailSetProducts: List<ProductListItem>? = null
        // Primitive locals start at 0 and false, but those values reach the object only if their
        // bit is cleared. Otherwise the constructor's own defaults replace them.
        var bundleProductQuantity = 0
        var promotion: ProductPromotion? = null
        var isPromoted = false
        var auctionId: String? = null
        var stickerBadges: List<String>? = null
        var crossSellSKUList: List<String>? = null
        var allergens: ProductAllergensInfo? = null
        // All 32 bits start set. Reading a defaultable parameter clears its bit: title bit 1,
        // productType bit 2, prices bit 5, and so on up to allergens bit 22. Bits 0, 3, 4, 9 and
        // 10 (id, quantity, availability, topLevelCategory, brand) and bits 23 to 31 are never
        // cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names have both the name and the whole value consumed, so the reader
                    // stays aligned for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw unexpectedNull("title", "title", reader)
                    }
                    // The bit is cleared only after the null check passes, so a cleared bit for a
                    // non-null parameter means its local is non-null.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    productType = stringAdapter.fromJson(reader)
                    if (productType == null) {
                        throw unexpectedNull("productType", "productType", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                // quantity has no bit, so an absent key and an explicit null both leave it null.
                3 -> quantity = nullableStringAdapter.fromJson(reader)
                4 -> {
                    availability = availabilityAdapter.fromJson(reader)
                    if (availability == null) {
                        throw unexpectedNull("availability", "availability", reader)
                    }
                }
                5 -> {
                    // An explicit JSON null still clears the bit, so the object gets null rather
                    // than the constructor's default for prices.
                    prices = nullableProductPricesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    surcharges = listOfProductSurchargeAdapter.fromJson(reader)
                    if (surcharges == null) {
                        throw unexpectedNull("surcharges", "surcharges", reader)
                    }
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    regulatedTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    quantityOptions = listOfQuantityUnitAtQuantityOptionAdapter.fromJson(reader)
                    if (quantityOptions == null) {
                        throw unexpectedNull("quantityOptions", "quantityOptions", reader)
                    }
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                // topLevelCategory and brand clear no bit, like quantity.
                9 -> topLevelCategory = nullableStringAdapter.fromJson(reader)
                10 -> brand = nullableStringAdapter.fromJson(reader)
                11 -> {
                    badges = nullableProductBadgesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    promotionBadges = nullableProductBadgesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    badgeDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    imageInfo = productImageListAdapter.fromJson(reader)
                    if (imageInfo == null) {
                        throw unexpectedNull("imageInfo", "imageInfo", reader)
                    }
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    retailSetProducts = listOfProductListItemAdapter.fromJson(reader)
                    if (retailSetProducts == null) {
                        throw unexpectedNull("retailSetProducts", "retailSetProducts", reader)
                    }
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    // The run block throws, so the Elvis branch never assigns a value.
                    bundleProductQuantity = intAdapter.fromJson(reader) ?: run {
                        throw unexpectedNull("bundleProductQuantity", "bundleProductQuantity",
                            reader)
                    }
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    promotion = nullableProductPromotionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    isPromoted = booleanAdapter.fromJson(reader) ?: run {
                        throw unexpectedNull("isPromoted", "isPromoted", reader)
                    }
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    auctionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    stickerBadges = listOfStringAdapter.fromJson(reader)
                    if (stickerBadges == null) {
                        throw unexpectedNull("stickerBadges", "stickerBadges", reader)
                    }
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    crossSellSKUList = listOfStringAdapter.fromJson(reader)
                    if (crossSellSKUList == null) {
                        throw unexpectedNull("crossSellSKUList", "crossSellSKUList", reader)
                    }
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    allergens = productAllergensInfoAdapter.fromJson(reader)
                    if (allergens == null) {
                        throw unexpectedNull("allergens", "allergens", reader)
                    }
                    // allergens is the last defaultable parameter, bit 22, which is why bits 23
                    // and above stay set in every mask.
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xff800619 is the mask left when every defaultable key appeared: bits 23 to 31
        // (0xff800000) plus bits 9 and 10 (0x600) plus bits 0, 3 and 4 (0x19). If only "prices" is
        // absent, bit 5 stays set, the mask is 0xff800639, and the else branch runs. In this
        // branch the !! operators hold because each of those bits was cleared only after a
        // non-null read.
        if (mask0 == 0xff800619.toInt()) {
            // All parameters with reflection-compatible argument types set, use constructor without
            // reflection
            @Suppress("UNCHECKED_CAST")
            return ProductListItemImpl(
                id = id ?: throw missingProperty("id", "id", reader),
                title = title!!,
                productType = productType!!,
                quantity = quantity,
                availability = availability ?: throw missingProperty("availability",
                    "availability", reader),
                prices = prices,
                surcharges = surcharges!!,
                regulatedTitle = regulatedTitle,
                quantityOptions = quantityOptions!!,
                topLevelCategory = topLevelCategory,
                brand = brand,
                productBadges = badges,
                productPromotionBadges = promotionBadges,
                badgeDescription = badgeDescription,
                imageInfo = imageInfo!!,
                retailSetProducts = retailSetProducts!!,
                bundleProductQuantity = bundleProductQuantity,
                promotion = promotion,
                isPromoted = isPromoted,
                auctionId = auctionId,
                stickerBadges = stickerBadges!!,
                crossSellSKUList = crossSellSKUList!!,
                allergens = allergens!!
            )
        } else {
            // Looks up the constructor that takes all 23 parameters followed by an int mask and
            // the marker type. Kotlin's default-argument handling uses that constructor to replace
            // each parameter whose mask bit is still set with its declared default.
            val localConstructor: Constructor<ProductListItemImpl> = this.constructorRef ?:
            ProductListItemImpl::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, Availability::class.java,
                ProductPrices::class.java, List::class.java, String::class.java, List::class.java,
                String::class.java, String::class.java, ProductBadges::class.java,
                ProductBadges::class.java, String::class.java, ProductImageList::class.java,
                List::class.java, Int::class.javaPrimitiveType, ProductPromotion::class.java,
                Boolean::class.javaPrimitiveType, String::class.java, List::class.java,
                List::class.java, ProductAllergensInfo::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Stores the lookup result so later calls skip getDeclaredConstructor.
                    this.constructorRef = it }
            // Passes every local, including placeholders for absent parameters, then the mask and
            // a null marker. id and availability still need explicit missing checks because no
            // mask bit covers them.
            return localConstructor.newInstance(
                id ?: throw missingProperty("id", "id", reader),
                title,
                productType,
                quantity,
                availability ?: throw missingProperty("availability", "availability", reader),
                prices,
                surcharges,
                regulatedTitle,
                quantityOptions,
                topLevelCategory,
                brand,
                badges,
                promotionBadges,
                badgeDescription,
                imageInfo,
                retailSetProducts,
                bundleProductQuantity,
                promotion,
                isPromoted,
                auctionId,
                stickerBadges,
                crossSellSKUList,
                allergens,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property under its JSON key in a fixed order, using the same delegate adapters
     * as fromJson. This makes the output readable by fromJson, with each defaultable bit cleared.
     */
    override fun toJson(writer: JsonWriter, value_: ProductListItemImpl?) {
        // The adapter does not accept null itself; callers that need null must use the nullSafe
        // wrapper, as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("productType")
        stringAdapter.toJson(writer, value_.productType)
        writer.name("quantity")
        nullableStringAdapter.toJson(writer, value_.quantity)
        writer.name("availability")
        availabilityAdapter.toJson(writer, value_.availability)
        writer.name("prices")
        nullableProductPricesAdapter.toJson(writer, value_.prices)
        writer.name("surcharges")
        listOfProductSurchargeAdapter.toJson(writer, value_.surcharges)
        writer.name("regulatedTitle")
        nullableStringAdapter.toJson(writer, value_.regulatedTitle)
        writer.name("quantityOptions")
        listOfQuantityUnitAtQuantityOptionAdapter.toJson(writer, value_.quantityOptions)
        writer.name("topLevelCategory")
        nullableStringAdapter.toJson(writer, value_.topLevelCategory)
        writer.name("brand")
        nullableStringAdapter.toJson(writer, value_.brand)
        // Property names differ from keys here: productBadges is written as "badgesToDisplay" and
        // productPromotionBadges as "promotionBadgesToDisplay", matching the options list.
        writer.name("badgesToDisplay")
        nullableProductBadgesAdapter.toJson(writer, value_.productBadges)
        writer.name("promotionBadgesToDisplay")
        nullableProductBadgesAdapter.toJson(writer, value_.productPromotionBadges)
        writer.name("badgeDescription")
        nullableStringAdapter.toJson(writer, value_.badgeDescription)
        writer.name("imageInfo")
        productImageListAdapter.toJson(writer, value_.imageInfo)
        writer.name("retailSetProducts")
        listOfProductListItemAdapter.toJson(writer, value_.retailSetProducts)
        writer.name("bundleProductQuantity")
        // Primitive values are boxed into the shared Int adapter, so they are written as JSON
        // numbers.
        intAdapter.toJson(writer, value_.bundleProductQuantity)
        writer.name("promotion")
        nullableProductPromotionAdapter.toJson(writer, value_.promotion)
        writer.name("isPromoted")
        booleanAdapter.toJson(writer, value_.isPromoted)
        writer.name("auctionId")
        nullableStringAdapter.toJson(writer, value_.auctionId)
        writer.name("stickerBadges")
        listOfStringAdapter.toJson(writer, value_.stickerBadges)
        writer.name("crossSellSKUList")
        listOfStringAdapter.toJson(writer, value_.crossSellSKUList)
        writer.name("allergens")
        productAllergensInfoAdapter.toJson(writer, value_.allergens)
        writer.endObject()
    }
}
