/*
 * Holds one product list entry, decoded from JSON by a generated Moshi adapter and passed between
 * Android components as a Parcelable with hand-written serialization. writeToParcel writes the
 * fields in a fixed order, and Creator.createFromParcel reads them back in exactly that order. Any
 * field that is added, removed or reordered must change both methods together, or every later read
 * picks up the wrong bytes. Each nullable object is preceded by a 0/1 presence flag, and each list
 * by its size.
 */
package com.obdalio.services.product.data

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.services.product.adapter.QuantityOption
import com.obdalio.services.product.data.badge.ProductBadges
import com.obdalio.services.product.data.extended.ProductAllergensInfo
import com.obdalio.services.product.data.images.ProductImageList
import com.obdalio.services.promotion.ProductPromotion
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductListItemImpl(
  override val id: String,
  override val title: String = "",
  override val productType: String = "Product",
  override val quantity: String?,
  override val availability: Availability,
  override val prices: ProductPrices? = null,
  override val surcharges: List<ProductSurcharge> = emptyList(),
  override val regulatedTitle: String? = null,
  @QuantityOption
  val quantityOptions: List<QuantityUnit> = emptyList(),
  override val topLevelCategory: String?,
  override val brand: String?,
  @Json(name = "badgesToDisplay") override val productBadges: ProductBadges? = null,
  @Json(name = "promotionBadgesToDisplay") override val productPromotionBadges: ProductBadges? = null,
  override val badgeDescription: String? = null,
  override val imageInfo: ProductImageList = ProductImageList(null),
  override val retailSetProducts: List<ProductListItem> = emptyList(),
  override val bundleProductQuantity: Int = 1,
  override val promotion: ProductPromotion? = null,
  override val isPromoted: Boolean = false,
  override val auctionId: String? = null,
  override val stickerBadges: List<String> = emptyList(),
  override val crossSellSKUList: List<String> = emptyList(),
  override val allergens: ProductAllergensInfo = ProductAllergensInfo(emptyList()),
) : ProductListItem, Parcelable {

  /**
   * Falls back to PIECES when quantityOptions is empty. For example, an empty list gives PIECES,
   * and [X, Y] gives X.
   */
  override val quantityOption: QuantityUnit
    get() = quantityOptions.firstOrNull() ?: QuantityUnit.PIECES

  /**
   * Zero means no special contents, such as file descriptors, are flagged for this parcel.
   */
  override fun describeContents(): Int {
    return 0
  }

  /**
   * The write order here is the read order in createFromParcel below; the two must stay in step.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    dest.writeString(title)
    dest.writeString(productType)
    dest.writeString(quantity)
    availability.writeToParcel(dest, flags)
    // Writes 0 for null, or 1 followed by the object, so the reader knows whether an object
    // follows.
    if (prices == null) dest.writeInt(0) else {
      dest.writeInt(1)
      prices.writeToParcel(dest, flags)
    }
    // Writes the element count first, so the reader knows how many items to read back.
    dest.writeInt(surcharges.size)
    surcharges.forEach { it.writeToParcel(dest, flags) }
    dest.writeString(regulatedTitle)
    dest.writeInt(quantityOptions.size)
    quantityOptions.forEach { it.writeToParcel(dest, flags) }
    dest.writeString(topLevelCategory)
    dest.writeString(brand)
    if (productBadges == null) dest.writeInt(0) else {
      dest.writeInt(1)
      productBadges.writeToParcel(dest, flags)
    }
    if (productPromotionBadges == null) dest.writeInt(0) else {
      dest.writeInt(1)
      productPromotionBadges.writeToParcel(dest, flags)
    }
    dest.writeString(badgeDescription)
    imageInfo.writeToParcel(dest, flags)
    dest.writeInt(retailSetProducts.size)
    // writeParcelable also records the concrete class of each item, so the reader can rebuild any
    // ProductListItem implementation.
    retailSetProducts.forEach { dest.writeParcelable(it, flags) }
    dest.writeInt(bundleProductQuantity)
    if (promotion == null) dest.writeInt(0) else {
      dest.writeInt(1)
      promotion.writeToParcel(dest, flags)
    }
    // Stores the Boolean as an Int, which the reader turns back into true for any non-zero value.
    dest.writeInt(if (isPromoted) 1 else 0)
    dest.writeString(auctionId)
    // Paired with createStringArrayList on the read side.
    dest.writeStringList(stickerBadges)
    dest.writeStringList(crossSellSKUList)
    allergens.writeToParcel(dest, flags)
  }

  class Creator : Parcelable.Creator<ProductListItemImpl> {
    override fun createFromParcel(parcel: Parcel): ProductListItemImpl {
      // id, title and productType are non-null when written, so these reads assert non-null.
      val id = parcel.readString()!!
      val title = parcel.readString()!!
      val productType = parcel.readString()!!
      val quantity = parcel.readString()
      val availability = Availability.CREATOR.createFromParcel(parcel)!!
      // Reads the presence flag written by writeToParcel; on 1, the serialized ProductPrices
      // follows.
      val prices = if (parcel.readInt() == 0) {
        null
      } else ProductPrices.CREATOR.createFromParcel(parcel)
      val surchargesLength = parcel.readInt()
      val surcharges = (0 until surchargesLength).map {
        ProductSurcharge.CREATOR.createFromParcel(parcel)!!
      }
      val regulatedTitle = parcel.readString()
      val quantityOptionLength = parcel.readInt()
      // Reads exactly quantityOptionLength units, matching the count written before the list.
      val quantityOptions = (0 until quantityOptionLength).map {
        QuantityUnit.CREATOR.createFromParcel(parcel)!!
      }
      val topLevelCategory = parcel.readString()
      val brand = parcel.readString()
      val productBadges = if (parcel.readInt() == 0) {
        null
      } else parcelableCreator<ProductBadges>().createFromParcel(parcel)
      val productPromotionBadges = if (parcel.readInt() == 0) {
        null
      } else parcelableCreator<ProductBadges>().createFromParcel(parcel)
      val badgeDescription = parcel.readString()
      val imageInfo = ProductImageList.CREATOR.createFromParcel(parcel)!!
      val retailSetProductsLength = parcel.readInt()
      // Each item is read with this class's class loader so that its recorded concrete class can
      // be resolved.
      val retailSetProducts = (0 until retailSetProductsLength).map {
        (parcel.readParcelable(ProductListItemImpl::class.java.classLoader) as ProductListItem?)!!
      }
      val bundleProductQuantity = parcel.readInt()
      val promotion = if (parcel.readInt() == 0) {
        null
      } else ProductPromotion.CREATOR.createFromParcel(parcel)
      // Any non-zero value decodes as true, matching the 1/0 write.
      val isPromoted = parcel.readInt() != 0
      val auctionId = parcel.readString()
      val stickerBadges = parcel.createStringArrayList()!!
      val crossSellSKUList = parcel.createStringArrayList()!!
      // Allergens are written last, so this must remain the final read.
      val allergens = ProductAllergensInfo.CREATOR.createFromParcel(parcel)
      // Arguments are passed by position in declaration order, so this list must follow the
      // constructor's parameter order.
      return ProductListItemImpl(
          id,
          title,
          productType,
          quantity,
          availability,
          prices,
          surcharges,
          regulatedTitle,
          quantityOptions,
          topLevelCategory,
          brand,
          productBadges,
          productPromotionBadges,
          badgeDescription,
          imageInfo,
          retailSetProducts,
          bundleProductQuantity,
          promotion,
          isPromoted,
          auctionId,
          stickerBadges,
          crossSellSKUList,
          allergens
      )
    }

    /**
     * Lets the framework allocate typed arrays of this Parcelable, with each slot starting as
     * null.
     */
    override fun newArray(size: Int): Array<ProductListItemImpl?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ProductListItemImpl> = Creator()
  }
}
