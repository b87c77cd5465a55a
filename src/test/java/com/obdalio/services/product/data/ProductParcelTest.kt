/*
 * These tests write a ProductListItemImpl and a Product into an Android Parcel and read each back
 * through its CREATOR. They assert that the copy equals the original and that reading consumed
 * exactly the bytes written. The fixtures set many fields, including nested badges, prices,
 * surcharges, images, quantity options, and a retail set that nests the list item inside a
 * Product. A field that is written but not read, or read out of order, therefore shows up as
 * inequality or leftover bytes. Robolectric provides the Parcel implementation.
 */
package com.obdalio.services.product.data

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import com.obdalio.base.data.ImageInfoItem
import com.obdalio.services.product.data.badge.BadgeImage
import com.obdalio.services.product.data.badge.ProductBadges
import com.obdalio.services.product.data.extended.ProductIngredientInformation
import com.obdalio.services.product.data.extended.StringWithHighlights
import com.obdalio.services.product.data.images.ProductImageList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A product travels to the product page and between list screens as a Parcelable (navigation arguments,
 * saved state); whatever goes in must come out unchanged.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductParcelTest {

    /**
     * Writer and reader must agree on field order. The position check catches a read that stops
     * early, which equality alone would miss if the unread fields happened to match their
     * defaults.
     */
    private fun <T : Parcelable> T.roundTrip(creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            writeToParcel(parcel, 0)
            // This rewinds to the start; without it, createFromParcel would begin reading at the
            // end of the written data.
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel).also { assertEquals("all bytes read", parcel.dataSize(), parcel.dataPosition()) }
        } finally {
            // recycle sits in finally so the parcel is released even when an assertion fails.
            parcel.recycle()
        }
    }

    /**
     * The shared image list has one image, a null details field and an empty lifestyle list, so a
     * null and an empty collection both go through the parcel.
     */
    private val image = ProductImageList(listOf(ImageInfoItem("https://img.example/p.png", 120, 120)), details = null, lifeStyle = emptyList())

    /**
     * The availability is not the available state, and optional fields such as auction id, sticker
     * badges and cross-sell SKUs are set, so each of them must survive the round trip.
     */
    private val listItem = ProductListItemImpl(
        id = "P101", title = "Bananen", quantity = "1 kg", availability = Availability("TEMPORARILY_UNAVAILABLE", "stock", "Tijdelijk uitverkocht", 3),
        prices = ProductPrices(Price("EUR", 229), null, UnitPrice("kg", Price("EUR", 229))),
        surcharges = listOf(ProductSurcharge(ProductSurchargeType.SUP, PriceInEuro("EUR", "0.15"))),
        quantityOptions = listOf(QuantityUnit.GRAMS.copy(amountDecimal = 2)), topLevelCategory = "C-1", brand = "Huismerk",
        productPromotionBadges = ProductBadges(BadgeImage("https://img.example/b.png"), null, null, null), imageInfo = image,
        isPromoted = true, auctionId = "A-1", stickerBadges = listOf("bio"), crossSellSKUList = listOf("P201"),
    )

    @Test
    fun `a list product comes back from a parcel unchanged`() {
        assertEquals(listItem, listItem.roundTrip(ProductListItemImpl.CREATOR))
        // A QuantityUnit copied with a changed amountDecimal must come back with that value rather
        // than the GRAMS preset's.
        assertEquals(listOf(QuantityUnit.GRAMS.copy(amountDecimal = 2)), listItem.roundTrip(ProductListItemImpl.CREATOR).quantityOptions)
    }

    @Test
    fun `a detailed product with a retail set comes back from a parcel unchanged`() {
        // retailSetProducts holds the list item above, so this Product parcel nests a
        // ProductListItemImpl. Nulls are mixed in for quantity, unit price, category and brand.
        val product = Product(
            id = "P900", title = "Ontbijtpakket", quantity = null, availability = Availability.available(),
            prices = ProductPrices(Price("EUR", 999), Price("EUR", 799), null), regulatedTitle = "Pakket",
            quantityOptions = listOf(QuantityUnit.PIECES), topLevelCategory = null, brand = null,
            productBadges = ProductBadges(null, BadgeImage(null), null, null), badgeDescription = "Nieuw", imageInfo = image,
            retailSetProducts = listOf(listItem), bundleProductQuantity = 2, crossSellSKUList = listOf("P101", "P102"),
            hasRelatedProducts = true, detailsText = "Alles voor het ontbijt", alcoholByVolume = "0%",
            ingredientInfo = emptyList(), allergyText = "Bevat gluten",
            nutritionalInformation = null, isNixProduct = true, medicineUrl = "https://medicine.example/p",
        )
        val back = product.roundTrip(Product.CREATOR)
        assertEquals(product, back)
        // An empty ingredient list must come back empty, not as null.
        assertEquals(emptyList<ProductIngredientInformation>(), back.ingredientInfo)
    }

    @Test
    fun `ingredients with highlights survive the parcel`() {
        // Only a few fields plus one ingredient with a highlight are given; every other field
        // keeps its default.
        val product = Product(
            id = "P-1", quantity = "500 g", availability = Availability.outOfAssortment(), topLevelCategory = "C-3", brand = "B",
            ingredientInfo = listOf(ProductIngredientInformation("Brood", listOf(StringWithHighlights("tarwebloem")), null)),
        )
        assertEquals(product, product.roundTrip(Product.CREATOR))
    }
}
