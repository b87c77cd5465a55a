/*
 * Product holds one product record, decoded from JSON by a Moshi-generated adapter and passed
 * between Android components as a Parcelable. The parcel constructor reads fields in the same
 * order that writeToParcel writes them, so any field added, removed or reordered must change both
 * places the same way, or every later field is read from the wrong bytes. A nullable nested object
 * is written as an int flag (1 present, 0 absent) followed by its payload. A list is written as an
 * element count followed by the elements. A Boolean is written as a 1 or 0 int.
 */
package com.obdalio.services.product.data

import android.os.Parcel
import android.os.Parcelable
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
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class Product(
    override val id: String,
    override val title: String = "",
    override val productType: String = "Product",
    @Json(name = "quantity")
    override val quantity: String?,
    override val availability: Availability,
    override val prices: ProductPrices? = null,
    override val surcharges: List<ProductSurcharge> = emptyList(),
    override val regulatedTitle: String? = null,
    @QuantityOption val quantityOptions: List<QuantityUnit> = emptyList(),
    override val topLevelCategory: String?,
    override val brand: String?,
    @Json(name = "badgesToDisplay")
    override val productBadges: ProductBadges? = null,
    @Json(name = "promotionBadgesToDisplay")
    override val productPromotionBadges: ProductBadges? = null,
    override val badgeDescription: String? = null,
    override val imageInfo: ProductImageList = ProductImageList(null),
    override val retailSetProducts: List<ProductListItem> = emptyList(),
    override val bundleProductQuantity : Int = 1,
    override val promotion: ProductPromotion? = null,
    override val isPromoted: Boolean = false,
    override val auctionId: String? = null,
    override val stickerBadges: List<String> = emptyList(),
    override val crossSellSKUList: List<String> = emptyList(),
    override val allergens: ProductAllergensInfo = ProductAllergensInfo(),
    val hasRelatedProducts: Boolean = false,
    val detailsText: String? = null,
    val legalName: String? = null,
    val driedWeight: String? = null,
    val freshGuarantee: String? = null,
    val alcoholByVolume: String? = null,
    val numberOfServings: String? = null,
    val energyEfficiency: String? = null,
    val lumens: String? = null,
    val inputPower: String? = null,
    val averageRatedLife: String? = null,
    val grapeVariety: String? = null,
    val regionOfOrigin: String? = null,
    val definedArea: String? = null,
    val closureType: String? = null,
    val contentsOfPackage: String? = null,
    val allergyText: String? = null,
    val ingredientInfo: List<ProductIngredientInformation>? = null,
    val nutritionalClaimInfo: String? = null,
    val healthClaimInfo: String? = null,
    val usageAndSafetyInfo: ProductUsageAndSafetyInfo? = null,
    val allergyInfo: ProductAllergyInfo? = null,
    val additiveInfo: ProductAdditiveInfo? = null,
    val originInfo: ProductOriginInfo? = null,
    val brandInfo: ProductBrandInfo? = null,
    val nutritionalInformation: List<ProductNutritionInformation>? = null,
    @Json(name = "nixProduct")
    val isNixProduct: Boolean = false,
    val medicineUrl: String? = null
) : ProductListItem, Parcelable {

    // Takes the first entry of quantityOptions. For an empty list, such as one decoded from JSON
    // without the key, it falls back to QuantityUnit.PIECES.
    override val quantityOption: QuantityUnit
        get() = quantityOptions.firstOrNull() ?: QuantityUnit.PIECES

    // Arguments are positional and must follow the primary constructor's order. The suppression
    // covers the cast on the retailSetProducts list. The !! on id, title and productType matches
    // their non-null types, because writeToParcel always writes a value for them.
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        Availability.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ProductPrices.CREATOR.createFromParcel(parcel),
        mutableListOf<ProductSurcharge>().apply {
            // Reads the surcharge count written by writeToParcel, then creates that many
            // ProductSurcharge entries. A count of 0 gives an empty list.
            repeat(parcel.readInt()) {
                add(ProductSurcharge.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString(),
        mutableListOf<QuantityUnit>().apply {
            // Same count-then-elements layout as the surcharges, here for the quantity units.
            repeat(parcel.readInt()) {
                add(QuantityUnit.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<ProductBadges>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<ProductBadges>().createFromParcel(parcel),
        parcel.readString(),
        ProductImageList.CREATOR.createFromParcel(parcel),
        mutableListOf<ProductListItem?>().apply {
            // Each element was written with writeParcelable, which stores its class name, so it
            // can be any Parcelable implementation of ProductListItem. Product's class loader is
            // used to resolve that name. The cast below to a non-null element type is not checked
            // at runtime, because of type erasure.
            repeat(parcel.readInt()) {
                add(parcel.readParcelable<ProductListItem>(Product::class.java.classLoader))
            }
        } as List<ProductListItem>,
        parcel.readInt(),
        if (parcel.readInt() == 0) null else ProductPromotion.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        ProductAllergensInfo.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // A nullable list uses two ints. A null list is a single 0. A list of two items is 1,
            // then 2, then the two payloads.
            mutableListOf<ProductIngredientInformation>().apply {
                repeat(parcel.readInt()) {
                    add(ProductIngredientInformation.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<ProductUsageAndSafetyInfo>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ProductAllergyInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ProductAdditiveInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ProductOriginInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ProductBrandInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            // Same flag, count and elements layout as ingredientInfo.
            mutableListOf<ProductNutritionInformation>().apply {
                repeat(parcel.readInt()) {
                    add(ProductNutritionInformation.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readInt() != 0,
        parcel.readString()
    )

    // Every step here has a matching read in the parcel constructor, at the same position and of
    // the same kind.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(title)
            writeString(productType)
            writeString(quantity)
            // availability is non-null, so it is written without a presence flag. The constructor
            // reads it back directly with Availability.CREATOR.
            availability.writeToParcel(this, flags)
            // The let block returns Unit, which is non-null, so the elvis branch runs only when
            // prices itself is null. Each non-null case therefore writes exactly one flag.
            prices?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            writeInt(surcharges.size)
            surcharges.forEach { it.writeToParcel(this, flags) }
            writeString(regulatedTitle)
            writeInt(quantityOptions.size)
            quantityOptions.forEach { it.writeToParcel(this, flags) }
            writeString(topLevelCategory)
            writeString(brand)
            productBadges?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            productPromotionBadges?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            writeString(badgeDescription)
            // imageInfo has a non-null default, so like availability it carries no flag.
            imageInfo.writeToParcel(this, flags)
            writeInt(retailSetProducts.size)
            // writeParcelable writes the class name along with the payload, which the
            // readParcelable call in the constructor relies on.
            retailSetProducts.forEach { writeParcelable(it, flags) }
            writeInt(bundleProductQuantity)
            promotion?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            // Booleans are stored as 1 or 0 and read back as readInt() != 0.
            writeInt(if (isPromoted) 1 else 0)
            writeString(auctionId)
            // Both string lists are non-null. They are read back with createStringArrayList, whose
            // result the constructor asserts with !!.
            writeStringList(stickerBadges)
            writeStringList(crossSellSKUList)
            // allergens has a non-null default and is written with no flag.
            allergens.writeToParcel(parcel, flags)
            writeInt(if (hasRelatedProducts) 1 else 0)
            writeString(detailsText)
            writeString(legalName)
            writeString(driedWeight)
            writeString(freshGuarantee)
            writeString(alcoholByVolume)
            writeString(numberOfServings)
            writeString(energyEfficiency)
            writeString(lumens)
            writeString(inputPower)
            writeString(averageRatedLife)
            writeString(grapeVariety)
            writeString(regionOfOrigin)
            writeString(definedArea)
            writeString(closureType)
            writeString(contentsOfPackage)
            writeString(allergyText)
            // The if checks smart-cast ingredientInfo, and the other nullable vals below, to
            // non-null inside the else branch.
            if (ingredientInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(ingredientInfo.size)
                ingredientInfo.forEach { it.writeToParcel(this, flags) }
            }
            writeString(nutritionalClaimInfo)
            writeString(healthClaimInfo)
            // The five optional detail objects each follow the same flag-then-payload layout. They
            // must stay in this order: usageAndSafetyInfo, allergyInfo, additiveInfo, originInfo,
            // brandInfo.
            if (usageAndSafetyInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                usageAndSafetyInfo.writeToParcel(this, flags)
            }
            if (allergyInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                allergyInfo.writeToParcel(this, flags)
            }
            if (additiveInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                additiveInfo.writeToParcel(this, flags)
            }
            if (originInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                originInfo.writeToParcel(this, flags)
            }
            if (brandInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                brandInfo.writeToParcel(this, flags)
            }
            if (nutritionalInformation == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(nutritionalInformation.size)
                nutritionalInformation.forEach { it.writeToParcel(this, flags) }
            }
            // These are the last two fields, and they are read last by the constructor.
            writeInt(if (isNixProduct) 1 else 0)
            writeString(medicineUrl)
        }
    }

    // Returns 0 because Product puts no file descriptors into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // The companion object is named CREATOR so the Parcelable framework can find it.
    // createFromParcel hands the parcel to the secondary constructor, and newArray supplies the
    // null-filled arrays that typed parcel arrays need.
    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel) = Product(parcel)
        override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
    }
}
