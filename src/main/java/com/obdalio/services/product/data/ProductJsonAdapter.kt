/*
 * Converts JSON objects to Product values and back, using Moshi adapters that are looked up once
 * per property type when the adapter is built. fromJson matches each key against a fixed name
 * table; the table position picks the when branch. Each branch decodes the value into a local,
 * rejects an explicit null for a non-null property, and clears that property's bit in one of two
 * masks. If every defaultable property was read, Product's constructor is called directly;
 * otherwise a cached reflective constructor lets Product supply defaults for the rest. toJson
 * writes the same 51 keys in the same order.
 */
package com.obdalio.services.product.data

import com.obdalio.services.product.adapter.QuantityOption
import com.obdalio.services.product.data.badge.ProductBadges
import com.obdalio.services.product.data.extended.ProductAdditiveInfo
import com.obdalio.services.product.data.extended.ProductAllergensInfo
import com.obdalio.services.product.data.extended.ProductAllergyInfo
import com.obdalio.services.product.data.extended.ProductBrandInfo
import com.obdalio.services.product.data.extended.ProductIngredientInformation
import com.obdalio.services.product.data.extended.ProductNutritionInformation
import com.obdalio.services.product.data.extended.ProductOriginInfo
import com.obdalio.services.product.data.extended.ProductUsageAndSafetyInfo
import com.obdalio.services.product.data.images.ProductImageList
import com.obdalio.services.promotion.ProductPromotion
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated JSON Adapter
 */
class ProductJsonAdapter(moshi: Moshi) : JsonAdapter<Product>() {

    /**
     * A key's position in this list is the number selectName returns and the when branch that
     * handles it, so inserting or reordering a name shifts every later branch. Three keys differ
     * from their property names: badgesToDisplay, promotionBadgesToDisplay and nixProduct.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "productType",
        "quantity",
        "availability",
        "prices",
        "surcharges",
        "regulatedTitle",
        "quantityOptions",
        "topLevelCategory",
        "brand",
        "badgesToDisplay",
        "promotionBadgesToDisplay",
        "badgeDescription",
        "imageInfo",
        "retailSetProducts",
        "bundleProductQuantity",
        "promotion",
        "isPromoted",
        "auctionId",
        "stickerBadges",
        "crossSellSKUList",
        "allergens",
        "hasRelatedProducts",
        "detailsText",
        "legalName",
        "driedWeight",
        "freshGuarantee",
        "alcoholByVolume",
        "numberOfServings",
        "energyEfficiency",
        "lumens",
        "inputPower",
        "averageRatedLife",
        "grapeVariety",
        "regionOfOrigin",
        "definedArea",
        "closureType",
        "contentsOfPackage",
        "allergyText",
        "ingredientInfo",
        "nutritionalClaimInfo",
        "healthClaimInfo",
        "usageAndSafetyInfo",
        "allergyInfo",
        "additiveInfo",
        "originInfo",
        "brandInfo",
        "nutritionalInformation",
        "nixProduct",
        "medicineUrl"
    )

    /**
     * Carries id, title and productType, whose fromJson branches throw when the JSON value is
     * null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )

    /**
     * Looked up the same way as stringAdapter. The only difference is that the branches using it
     * accept null and store it as read, for every optional String property.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "quantity"
    )

    private val availabilityAdapter: JsonAdapter<Availability> = moshi.adapter(
        Availability::class.java, emptySet(), "availability"
    )

    private val nullableProductPricesAdapter: JsonAdapter<ProductPrices?> =
        moshi.adapter(ProductPrices::class.java, emptySet(), "prices")

    /**
     * Typed as a non-null list, and the surcharges branch throws on null, so a JSON null list is
     * rejected rather than taken as empty.
     */
    private val listOfProductSurchargeAdapter = moshi.adapter<List<ProductSurcharge>>(
        Types.newParameterizedType(List::class.java, ProductSurcharge::class.java), emptySet(), "surcharges"
    )

    /**
     * Requested with a QuantityOption qualifier instead of an empty set, so Moshi looks for an
     * adapter tied to that annotation rather than a plain List<QuantityUnit> adapter. toJson
     * writes through the same qualified adapter.
     */
    private val listOfQuantityUnitAtQuantityOptionAdapter = moshi.adapter<List<QuantityUnit>>(
        Types.newParameterizedType(List::class.java, QuantityUnit::class.java),
        setOf(QuantityOption()),
        "quantityOptions"
    )

    /**
     * One instance serves two keys: badgesToDisplay fills productBadges and
     * promotionBadgesToDisplay fills productPromotionBadges. Both branches keep a null.
     */
    private val nullableProductBadgesAdapter: JsonAdapter<ProductBadges?> =
        moshi.adapter(ProductBadges::class.java, emptySet(), "productBadges")

    /**
     * Non-null type, matching the imageInfo branch, which throws when the JSON value is null.
     */
    private val productImageListAdapter: JsonAdapter<ProductImageList> = moshi.adapter(
        ProductImageList::class.java, emptySet(), "imageInfo"
    )

    /**
     * Used only for retailSetProducts, whose branch rejects a null list.
     */
    private val listOfProductListItemAdapter: JsonAdapter<List<ProductListItem>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ProductListItem::class.java), emptySet(), "retailSetProducts"
    )

    /**
     * Typed Int? so the branch can test the result for null before it reaches
     * bundleProductQuantity, which is never left null.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.java, emptySet(), "bundleProductQuantity"
    )

    private val nullableProductPromotionAdapter: JsonAdapter<ProductPromotion?> =
        moshi.adapter(ProductPromotion::class.java, emptySet(), "promotion")

    /**
     * Shared by isPromoted, hasRelatedProducts and nixProduct. Each of those branches throws on a
     * null result, so none of the three holds null after a read.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.java, emptySet(), "isPromoted"
    )

    /**
     * Shared by stickerBadges and crossSellSKUList, and both branches reject a null list.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "stickerBadges"
    )

    /**
     * Non-null type. Unlike the nullable info adapters below, the allergens branch throws when the
     * value is null.
     */
    private val productAllergensInfoAdapter: JsonAdapter<ProductAllergensInfo> =
        moshi.adapter(ProductAllergensInfo::class.java, emptySet(), "allergens")

    /**
     * Nullable list type: the ingredientInfo branch stores a JSON null as read instead of
     * throwing. The nutritionalInformation adapter below follows the same rule.
     */
    private val nullableListOfProductIngredientInformationAdapter: JsonAdapter<List<ProductIngredientInformation>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ProductIngredientInformation::class.java),
            emptySet(),
            "ingredientInfo"
        )

    /**
     * This and the other info adapters down to brandInfo are nullable, and their branches keep
     * null values.
     */
    private val nullableProductUsageAndSafetyInfoAdapter: JsonAdapter<ProductUsageAndSafetyInfo?> =
        moshi.adapter(ProductUsageAndSafetyInfo::class.java, emptySet(), "usageAndSafetyInfo")

    private val nullableProductAllergyInfoAdapter: JsonAdapter<ProductAllergyInfo?> =
        moshi.adapter(ProductAllergyInfo::class.java, emptySet(), "allergyInfo")

    private val nullableProductAdditiveInfoAdapter: JsonAdapter<ProductAdditiveInfo?> =
        moshi.adapter(ProductAdditiveInfo::class.java, emptySet(), "additiveInfo")

    private val nullableProductOriginInfoAdapter: JsonAdapter<ProductOriginInfo?> =
        moshi.adapter(ProductOriginInfo::class.java, emptySet(), "originInfo")

    private val nullableProductBrandInfoAdapter: JsonAdapter<ProductBrandInfo?> =
        moshi.adapter(ProductBrandInfo::class.java, emptySet(), "brandInfo")

    private val nullableListOfProductNutritionInformationAdapter: JsonAdapter<List<ProductNutritionInformation>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ProductNutritionInformation::class.java),
            emptySet(),
            "nutritionalInformation"
        )

    @Volatile
    private var constructorRef: Constructor<Product>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(Product)"
    }

    /**
     * Reads one JSON object into a Product. Unknown keys are skipped, and a repeated key
     * overwrites the earlier value. An explicit null for a non-null property throws
     * unexpectedNull, and an absent id or availability throws missingProperty. quantity,
     * topLevelCategory and brand have no mask bit and go to the constructor as read, null if
     * absent. Every other absent property keeps its mask bit set.
     */
    override fun fromJson(reader: JsonReader): Product {
        // Every property starts in a nullable local, so a read value and an absent key stay
        // distinct until construction.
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
        var productBadges: ProductBadges? = null
        var productPromotionBadges: ProductBadges? = null
        var badgeDescription: String? = null
        var imageInfo: ProductImageList? = null
        var retailSetProducts: List<ProductListItem>? = null
        // Starts at 0 rather than null because the reflective constructor declares this parameter
        // as a primitive int, and unboxing null there would fail. If the key is absent, bit 16
        // (65536) stays set, and Kotlin's default-argument constructor takes the parameter's
        // default instead of the passed value wherever its bit is set.
        var bundleProductQuantity: Int? = 0
        var promotion: ProductPromotion? = null
        // Starts at false for the same reason as bundleProductQuantity: isPromoted,
        // hasRelatedProducts and isNixProduct map to primitive boolean parameters of the
        // reflective constructor.
        var isPromoted: Boolean? = false
        var auctionId: String? = null
        var stickerBadges: List<String>? = null
        var crossSellSKUList: List<String>? = null
        var allergens: ProductAllergensInfo? = null
        var hasRelatedProducts: Boolean? = false
        var detailsText: String? = null
        var legalName: String? = null
        var driedWeight: String? = null
        var freshGuarantee: String? = null
        var alcoholByVolume: String? = null
        var numberOfServings: String? = null
        var energyEfficiency: String? = null
        var lumens: String? = null
        var inputPower: String? = null
        var averageRatedLife: String? = null
        var grapeVariety: String? = null
        var regionOfOrigin: String? = null
        var definedArea: String? = null
        var closureType: String? = null
        var contentsOfPackage: String? = null
        var allergyText: String? = null
        var ingredientInfo: List<ProductIngredientInformation>? = null
        var nutritionalClaimInfo: String? = null
        var healthClaimInfo: String? = null
        var usageAndSafetyInfo: ProductUsageAndSafetyInfo? = null
        var allergyInfo: ProductAllergyInfo? = null
        var additiveInfo: ProductAdditiveInfo? = null
        var originInfo: ProductOriginInfo? = null
        var brandInfo: ProductBrandInfo? = null
        var nutritionalInformation: List<ProductNutritionInformation>? = null
        var isNixProduct: Boolean? = false
        var medicineUrl: String? = null

        // Bit masks of the parameters left at their default value; a cleared bit marks a value read from JSON.
        var localInt0 = -1
        // Covers constructor parameters 32 to 50, with bit n standing for parameter 32 + n. Bits
        // 19 to 31 have no parameter and are never cleared.
        var localInt1 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next key with options and returns its position, or -1 if the
            // key is not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value has to be skipped as well, or the next selectName would land on it
                    // instead of on a key.
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        // An explicit JSON null fails here. An absent id passes the loop and fails
                        // at construction. id has no mask bit, so nothing is cleared.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                    // title is constructor parameter 1, so its bit is 2; -1 and 2.inv() gives -3,
                    // recording that the JSON supplied this value.
                    localInt0 = localInt0 and 2.inv()
                }

                2 -> {
                    productType = stringAdapter.fromJson(reader)
                    if (productType == null) {
                        throw Util.unexpectedNull("productType", "productType", reader)
                    }
                    localInt0 = localInt0 and 4.inv()
                }

                // No null check and no mask update: a null is stored as is.
                3 -> quantity = nullableStringAdapter.fromJson(reader)
                4 -> {
                    // Like id, this is a non-null property with no mask bit: a JSON null throws
                    // here, and an absent key throws at construction.
                    availability = availabilityAdapter.fromJson(reader)
                    if (availability == null) {
                        throw Util.unexpectedNull("availability", "availability", reader)
                    }
                }

                5 -> {
                    prices = nullableProductPricesAdapter.fromJson(reader)
                    // prices is nullable, so a JSON null is stored and still counts as read when
                    // bit 5 (32) is cleared.
                    localInt0 = localInt0 and 32.inv()
                }

                6 -> {
                    surcharges = listOfProductSurchargeAdapter.fromJson(reader)
                    if (surcharges == null) {
                        throw Util.unexpectedNull("surcharges", "surcharges", reader)
                    }

                    localInt0 = localInt0 and 64.inv()
                }

                7 -> {
                    regulatedTitle = nullableStringAdapter.fromJson(reader)
                    localInt0 = localInt0 and 128.inv()
                }

                8 -> {
                    quantityOptions = listOfQuantityUnitAtQuantityOptionAdapter.fromJson(reader)
                    if (quantityOptions == null) {
                        throw Util.unexpectedNull("quantityOptions", "quantityOptions", reader)
                    }

                    localInt0 = localInt0 and 256.inv()
                }

                // Like quantity, topLevelCategory and brand clear no bit, so bits 9 and 10 (512
                // and 1024) stay set in localInt0.
                9 -> topLevelCategory = nullableStringAdapter.fromJson(reader)
                10 -> brand = nullableStringAdapter.fromJson(reader)
                11 -> {
                    // The key badgesToDisplay lands here, in parameter 11 (bit 2048), not under a
                    // key named productBadges.
                    productBadges = nullableProductBadgesAdapter.fromJson(reader)
                    localInt0 = localInt0 and 2048.inv()
                }

                12 -> {
                    productPromotionBadges = nullableProductBadgesAdapter.fromJson(reader)
                    localInt0 = localInt0 and 4096.inv()
                }

                13 -> {
                    badgeDescription = nullableStringAdapter.fromJson(reader)
                    localInt0 = localInt0 and 8192.inv()
                }

                14 -> {
                    // A null image list throws; only a value that passed this check clears bit 14
                    // (16384).
                    imageInfo = productImageListAdapter.fromJson(reader)
                    if (imageInfo == null) {
                        throw Util.unexpectedNull("imageInfo", "imageInfo", reader)
                    }

                    localInt0 = localInt0 and 16384.inv()
                }

                15 -> {
                    retailSetProducts = listOfProductListItemAdapter.fromJson(reader)
                    if (retailSetProducts == null) {
                        throw Util.unexpectedNull(
                            "retailSetProducts", "retailSetProducts", reader
                        )
                    }

                    localInt0 = localInt0 and 32768.inv()
                }

                16 -> {
                    // Bit 16 is cleared only after the null check, so the direct path below never
                    // sees a null here.
                    bundleProductQuantity = intAdapter.fromJson(reader)
                    if (bundleProductQuantity == null) {
                        throw Util.unexpectedNull(
                            "bundleProductQuantity", "bundleProductQuantity", reader
                        )
                    }
                    localInt0 = localInt0 and 65536.inv()
                }

                17 -> {
                    promotion = nullableProductPromotionAdapter.fromJson(reader)
                    localInt0 = localInt0 and 131072.inv()
                }

                18 -> {
                    // isPromoted sits at parameter 18 (bit 262144). hasRelatedProducts and
                    // isNixProduct below follow the same check-then-clear order.
                    isPromoted = booleanAdapter.fromJson(reader)
                    if (isPromoted == null) {
                        throw Util.unexpectedNull("isPromoted", "isPromoted", reader)
                    }

                    localInt0 = localInt0 and 262144.inv()
                }

                19 -> {
                    auctionId = nullableStringAdapter.fromJson(reader)
                    localInt0 = localInt0 and 524288.inv()
                }

                20 -> {
                    // stickerBadges and crossSellSKUList share one adapter but clear different
                    // bits, 20 and 21.
                    stickerBadges = listOfStringAdapter.fromJson(reader)
                    if (stickerBadges == null) {
                        throw Util.unexpectedNull("stickerBadges", "stickerBadges", reader)
                    }

                    localInt0 = localInt0 and 1048576.inv()
                }

                21 -> {
                    crossSellSKUList = listOfStringAdapter.fromJson(reader)
                    if (crossSellSKUList == null) {
                        throw Util.unexpectedNull(
                            "crossSellSKUList", "crossSellSKUList", reader
                        )
                    }

                    localInt0 = localInt0 and 2097152.inv()
                }

                22 -> {
                    // allergens is the only extended-info property that throws on null. The info
                    // objects from ingredientInfo onward accept null.
                    allergens = productAllergensInfoAdapter.fromJson(reader)
                    if (allergens == null) {
                        throw Util.unexpectedNull("allergens", "allergens", reader)
                    }

                    localInt0 = localInt0 and 4194304.inv()
                }

                23 -> {
                    hasRelatedProducts = booleanAdapter.fromJson(reader)
                    if (hasRelatedProducts == null) {
                        throw Util.unexpectedNull(
                            "hasRelatedProducts", "hasRelatedProducts", reader
                        )
                    }
                    localInt0 = localInt0 and 8388608.inv()
                }

                24 -> {
                    detailsText = nullableStringAdapter.fromJson(reader)
                    localInt0 = localInt0 and 16777216.inv()
                }

                25 -> {
                    legalName = nullableStringAdapter.fromJson(reader)
                    localInt0 = localInt0 and 33554432.inv()
                }

                26 -> {
                    driedWeight = nullableStringAdapter.fromJson(reader)
                    localInt0 = localInt0 and 67108864.inv()
                }

                27 -> {
                    freshGuarantee = nullableStringAdapter.fromJson(reader)
                    localInt0 = localInt0 and 134217728.inv()
                }

                28 -> {
                    alcoholByVolume = nullableStringAdapter.fromJson(reader)
                    localInt0 = localInt0 and 268435456.inv()
                }

                29 -> {
                    numberOfServings = nullableStringAdapter.fromJson(reader)
                    localInt0 = localInt0 and 536870912.inv()
                }

                30 -> {
                    energyEfficiency = nullableStringAdapter.fromJson(reader)
                    localInt0 = localInt0 and 1073741824.inv()
                }

                31 -> {
                    lumens = nullableStringAdapter.fromJson(reader)
                    // Bit 31 is the sign bit, written as Int.MIN_VALUE because 1 shl 31 does not
                    // fit as a positive Int literal. After this, localInt0 has no free bits, so
                    // later parameters use localInt1.
                    localInt0 = localInt0 and Int.MIN_VALUE.inv()
                }

                32 -> {
                    inputPower = nullableStringAdapter.fromJson(reader)
                    // inputPower is parameter 32, the first one in localInt1, so it clears bit 0
                    // (1).
                    localInt1 = localInt1 and 1.inv()
                }

                33 -> {
                    averageRatedLife = nullableStringAdapter.fromJson(reader)
                    localInt1 = localInt1 and 2.inv()
                }

                34 -> {
                    grapeVariety = nullableStringAdapter.fromJson(reader)
                    localInt1 = localInt1 and 4.inv()
                }

                35 -> {
                    regionOfOrigin = nullableStringAdapter.fromJson(reader)
                    localInt1 = localInt1 and 8.inv()
                }

                36 -> {
                    definedArea = nullableStringAdapter.fromJson(reader)
                    localInt1 = localInt1 and 16.inv()
                }

                37 -> {
                    closureType = nullableStringAdapter.fromJson(reader)
                    localInt1 = localInt1 and 32.inv()
                }

                38 -> {
                    contentsOfPackage = nullableStringAdapter.fromJson(reader)
                    localInt1 = localInt1 and 64.inv()
                }

                39 -> {
                    allergyText = nullableStringAdapter.fromJson(reader)
                    localInt1 = localInt1 and 128.inv()
                }

                40 -> {
                    // A JSON null is stored and the bit is still cleared, so an explicit null
                    // overrides Product's default just as a list does.
                    ingredientInfo = nullableListOfProductIngredientInformationAdapter.fromJson(reader)
                    localInt1 = localInt1 and 256.inv()
                }

                41 -> {
                    nutritionalClaimInfo = nullableStringAdapter.fromJson(reader)
                    localInt1 = localInt1 and 512.inv()
                }

                42 -> {
                    healthClaimInfo = nullableStringAdapter.fromJson(reader)
                    localInt1 = localInt1 and 1024.inv()
                }

                43 -> {
                    usageAndSafetyInfo = nullableProductUsageAndSafetyInfoAdapter.fromJson(reader)
                    localInt1 = localInt1 and 2048.inv()
                }

                44 -> {
                    allergyInfo = nullableProductAllergyInfoAdapter.fromJson(reader)
                    localInt1 = localInt1 and 4096.inv()
                }

                45 -> {
                    additiveInfo = nullableProductAdditiveInfoAdapter.fromJson(reader)
                    localInt1 = localInt1 and 8192.inv()
                }

                46 -> {
                    originInfo = nullableProductOriginInfoAdapter.fromJson(reader)
                    // originInfo is parameter 46, bit 14 (16384) of localInt1.
                    localInt1 = localInt1 and 16384.inv()

                }

                47 -> {
                    brandInfo = nullableProductBrandInfoAdapter.fromJson(reader)
                    localInt1 = localInt1 and 32768.inv()
                }

                48 -> {
                    // nutritionalInformation is parameter 48, bit 16 (65536) of localInt1.
                    nutritionalInformation = nullableListOfProductNutritionInformationAdapter.fromJson(reader)
                    localInt1 = localInt1 and 65536.inv()
                }

                49 -> {
                    isNixProduct = booleanAdapter.fromJson(reader)
                    if (isNixProduct == null) {
                        // The JSON key is nixProduct while the property is isNixProduct, and the
                        // error message names both.
                        throw Util.unexpectedNull("isNixProduct", "nixProduct", reader)
                    }
                    localInt1 = localInt1 and 131072.inv()
                }

                50 -> {
                    medicineUrl = nullableStringAdapter.fromJson(reader)
                    // medicineUrl is parameter 50, bit 18 (262144) of localInt1, the highest bit
                    // in use.
                    localInt1 = localInt1 and 262144.inv()
                }
            }
        }
        // Consumes the closing brace so the reader is left just after this object for whoever
        // called fromJson.
        reader.endObject()

        // 1561 is localInt0 with every clearable bit cleared: only bits 0, 3, 4, 9 and 10 (1 + 8 +
        // 16 + 512 + 1024) remain, because no branch clears them. -524288 is localInt1 with bits 0
        // to 18 cleared and bits 19 to 31 untouched. Both hold only when every defaultable key was
        // present, and then Product is built without reflection. If title alone is missing,
        // localInt0 is 1563 and the reflective path runs.
        if (localInt0 == 1561 && localInt1 == -524288) {
            // Each !! here follows a branch that threw on null before clearing its bit, so passing
            // the mask test means these locals hold values. id and availability have no bits and
            // are checked again here.
            return Product(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title!!,
                productType = productType!!,
                quantity = quantity,
                availability = availability ?: throw Util.missingProperty("availability", "availability", reader),
                prices = prices,
                surcharges = surcharges!!,
                regulatedTitle = regulatedTitle,
                quantityOptions = quantityOptions!!,
                topLevelCategory = topLevelCategory,
                brand = brand,
                productBadges = productBadges,
                productPromotionBadges = productPromotionBadges,
                badgeDescription = badgeDescription,
                imageInfo = imageInfo!!,
                retailSetProducts = retailSetProducts!!,
                bundleProductQuantity = bundleProductQuantity!!,
                promotion = promotion,
                isPromoted = isPromoted!!,
                auctionId = auctionId,
                stickerBadges = stickerBadges!!,
                crossSellSKUList = crossSellSKUList!!,
                allergens = allergens!!,
                hasRelatedProducts = hasRelatedProducts!!,
                detailsText = detailsText,
                legalName = legalName,
                driedWeight = driedWeight,
                freshGuarantee = freshGuarantee,
                alcoholByVolume = alcoholByVolume,
                numberOfServings = numberOfServings,
                energyEfficiency = energyEfficiency,
                lumens = lumens,
                inputPower = inputPower,
                averageRatedLife = averageRatedLife,
                grapeVariety = grapeVariety,
                regionOfOrigin = regionOfOrigin,
                definedArea = definedArea,
                closureType = closureType,
                contentsOfPackage = contentsOfPackage,
                allergyText = allergyText,
                ingredientInfo = ingredientInfo,
                nutritionalClaimInfo = nutritionalClaimInfo,
                healthClaimInfo = healthClaimInfo,
                usageAndSafetyInfo = usageAndSafetyInfo,
                allergyInfo = allergyInfo,
                additiveInfo = additiveInfo,
                originInfo = originInfo,
                brandInfo = brandInfo,
                nutritionalInformation = nutritionalInformation,
                isNixProduct = isNixProduct!!,
                medicineUrl = medicineUrl
            )
        }

        // Reads the volatile field once into a local so the null test and the later call use the
        // same reference.
        var localConstructorRef = constructorRef
        if (localConstructorRef == null) {
            // This list must match Product's primary constructor in order and type, followed by
            // the two Int masks and the marker type that Kotlin appends to default-argument
            // constructors. Int and Boolean here are the primitive classes. Any change to
            // Product's parameters has to be made here too, or getDeclaredConstructor throws
            // NoSuchMethodException.
            localConstructorRef = Product::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Availability::class.java,
                ProductPrices::class.java,
                List::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                ProductBadges::class.java,
                ProductBadges::class.java,
                String::class.java,
                ProductImageList::class.java,
                List::class.java,
                Int::class.java,
                ProductPromotion::class.java,
                Boolean::class.java,
                String::class.java,
                List::class.java,
                List::class.java,
                ProductAllergensInfo::class.java,
                Boolean::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                ProductUsageAndSafetyInfo::class.java,
                ProductAllergyInfo::class.java,
                ProductAdditiveInfo::class.java,
                ProductOriginInfo::class.java,
                ProductBrandInfo::class.java,
                List::class.java,
                Boolean::class.java,
                String::class.java,
                Int::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            // Stored after a successful lookup, so later calls skip the reflective search.
            this.constructorRef = localConstructorRef
        }

        // Passes the same arguments as the direct call, including nulls and the 0 and false
        // starting values, then both masks and a null for the marker. An absent id or availability
        // still throws first. Because this goes through reflection, an exception thrown inside
        // Product's constructor arrives wrapped in InvocationTargetException.
        return localConstructorRef.newInstance(
            /*id = */id ?: throw Util.missingProperty("id", "id", reader),
            /*title = */title,
            /*productType = */productType,
            /*quantity = */quantity,
            /*availability = */availability ?: throw Util.missingProperty(
                "availability", "availability", reader
            ),
            /*prices = */prices,
            /*surcharges = */surcharges,
            /*regulatedTitle = */regulatedTitle,
            /*quantityOptions = */quantityOptions,
            /*topLevelCategory = */topLevelCategory,
            /*brand = */brand,
            /*productBadges = */productBadges,
            /*productPromotionBadges = */productPromotionBadges,
            /*badgeDescription = */badgeDescription,
            /*imageInfo = */imageInfo,
            /*retailSetProducts = */retailSetProducts,
            /*bundleProductQuantity = */bundleProductQuantity,
            /*promotion = */promotion,
            /*isPromoted = */isPromoted,
            /*auctionId = */auctionId,
            /*stickerBadges = */stickerBadges,
            /*crossSellSKUList = */crossSellSKUList,
            /*allergens = */allergens,
            /*hasRelatedProducts = */hasRelatedProducts,
            /*detailsText = */detailsText,
            /*legalName = */legalName,
            /*driedWeight = */driedWeight,
            /*freshGuarantee = */freshGuarantee,
            /*alcoholByVolume = */alcoholByVolume,
            /*numberOfServings = */numberOfServings,
            /*energyEfficiency = */energyEfficiency,
            /*lumens = */lumens,
            /*inputPower = */inputPower,
            /*averageRatedLife = */averageRatedLife,
            /*grapeVariety = */grapeVariety,
            /*regionOfOrigin = */regionOfOrigin,
            /*definedArea = */definedArea,
            /*closureType = */closureType,
            /*contentsOfPackage = */contentsOfPackage,
            /*allergyText = */allergyText,
            /*ingredientInfo = */ingredientInfo,
            /*nutritionalClaimInfo = */nutritionalClaimInfo,
            /*healthClaimInfo = */healthClaimInfo,
            /*usageAndSafetyInfo = */usageAndSafetyInfo,
            /*allergyInfo = */allergyInfo,
            /*additiveInfo = */additiveInfo,
            /*originInfo = */originInfo,
            /*brandInfo = */brandInfo,
            /*nutritionalInformation = */nutritionalInformation,
            /*isNixProduct = */isNixProduct,
            /*medicineUrl = */medicineUrl,
            /*localInt0 = */localInt0,
            /*localInt1 = */localInt1,
            /*DefaultConstructorMarker = */null
        )
    }

    /**
     * Writes every property under its JSON key, in the order of options. For a null optional
     * value, the writer either emits null or drops the name, depending on its serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value_: Product?) {
        if (value_ == null) {
            // Wrapping this adapter with nullSafe() lets callers write a null Product as JSON
            // null. Without that, a null is rejected here.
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
        // Uses the same keys fromJson reads, not the property names, so output written here parses
        // back through this adapter.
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
        // bundleProductQuantity is a non-null Int on Product, so a number is always written here.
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
        writer.name("hasRelatedProducts")
        booleanAdapter.toJson(writer, value_.hasRelatedProducts)
        writer.name("detailsText")
        nullableStringAdapter.toJson(writer, value_.detailsText)
        writer.name("legalName")
        nullableStringAdapter.toJson(writer, value_.legalName)
        writer.name("driedWeight")
        nullableStringAdapter.toJson(writer, value_.driedWeight)
        writer.name("freshGuarantee")
        nullableStringAdapter.toJson(writer, value_.freshGuarantee)
        writer.name("alcoholByVolume")
        nullableStringAdapter.toJson(writer, value_.alcoholByVolume)
        writer.name("numberOfServings")
        nullableStringAdapter.toJson(writer, value_.numberOfServings)
        writer.name("energyEfficiency")
        nullableStringAdapter.toJson(writer, value_.energyEfficiency)
        writer.name("lumens")
        nullableStringAdapter.toJson(writer, value_.lumens)
        writer.name("inputPower")
        nullableStringAdapter.toJson(writer, value_.inputPower)
        writer.name("averageRatedLife")
        nullableStringAdapter.toJson(writer, value_.averageRatedLife)
        writer.name("grapeVariety")
        nullableStringAdapter.toJson(writer, value_.grapeVariety)
        writer.name("regionOfOrigin")
        nullableStringAdapter.toJson(writer, value_.regionOfOrigin)
        writer.name("definedArea")
        nullableStringAdapter.toJson(writer, value_.definedArea)
        writer.name("closureType")
        nullableStringAdapter.toJson(writer, value_.closureType)
        writer.name("contentsOfPackage")
        nullableStringAdapter.toJson(writer, value_.contentsOfPackage)
        writer.name("allergyText")
        nullableStringAdapter.toJson(writer, value_.allergyText)
        writer.name("ingredientInfo")
        nullableListOfProductIngredientInformationAdapter.toJson(writer, value_.ingredientInfo)
        writer.name("nutritionalClaimInfo")
        nullableStringAdapter.toJson(writer, value_.nutritionalClaimInfo)
        writer.name("healthClaimInfo")
        nullableStringAdapter.toJson(writer, value_.healthClaimInfo)
        writer.name("usageAndSafetyInfo")
        nullableProductUsageAndSafetyInfoAdapter.toJson(writer, value_.usageAndSafetyInfo)
        writer.name("allergyInfo")
        nullableProductAllergyInfoAdapter.toJson(writer, value_.allergyInfo)
        writer.name("additiveInfo")
        nullableProductAdditiveInfoAdapter.toJson(writer, value_.additiveInfo)
        writer.name("originInfo")
        nullableProductOriginInfoAdapter.toJson(writer, value_.originInfo)
        writer.name("brandInfo")
        nullableProductBrandInfoAdapter.toJson(writer, value_.brandInfo)
        writer.name("nutritionalInformation")
        nullableListOfProductNutritionInformationAdapter.toJson(writer, value_.nutritionalInformation)
        writer.name("nixProduct")
        // Written under nixProduct, the key that fromJson maps to isNixProduct.
        booleanAdapter.toJson(writer, value_.isNixProduct)
        writer.name("medicineUrl")
        nullableStringAdapter.toJson(writer, value_.medicineUrl)
        // Closes the object opened at the start. Each name above is followed by exactly one value,
        // which the writer requires before it accepts endObject.
        writer.endObject()
    }
}
