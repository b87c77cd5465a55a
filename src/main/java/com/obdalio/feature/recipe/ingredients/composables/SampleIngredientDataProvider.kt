/*
 * Supplies three sample Ingredient values to Compose previews through PreviewParameterProvider, so
 * a preview that uses this provider renders once for each value. The first two share the
 * ingredient name, amount, quantity, prices, image and ProductInformation.Quantity, and differ
 * only in product title and surcharges. The third has null product information, which shows how an
 * ingredient with no product attached is drawn.
 */
package com.obdalio.feature.recipe.ingredients.composables

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.obdalio.base.data.ImageInfoItem
import com.obdalio.basketlegacy.domain.data.recipes.Ingredient
import com.obdalio.basketlegacy.domain.data.recipes.ProductInformation
import com.obdalio.services.product.data.Availability
import com.obdalio.services.product.data.Price
import com.obdalio.services.product.data.PriceInEuro
import com.obdalio.services.product.data.ProductListItemImpl
import com.obdalio.services.product.data.ProductPrices
import com.obdalio.services.product.data.ProductSurcharge
import com.obdalio.services.product.data.ProductSurchargeType
import com.obdalio.services.product.data.UnitPrice
import com.obdalio.services.product.data.images.ProductImageList

/**
 * Each value covers one rendering case. The first has a title that is one long run of characters
 * with no spaces, which shows how the layout breaks or overflows an unbreakable line. The second
 * has a short title and one ProductSurcharge of type SUP, whose PriceInEuro carries its amount as
 * a string rather than as a number. The third has no product at all.
 */
internal class SampleIngredientDataProvider : PreviewParameterProvider<Ingredient> {
    /**
     * The initializer runs once, when the provider is constructed, and sequenceOf keeps the three
     * values in the order listed. Both product samples use the same ProductPrices, built from two
     * Price values and a UnitPrice, and the same single 720 by 720 ImageInfoItem with the other
     * two image lists empty. Because everything else matches, any visual difference between their
     * previews comes from the title length and the surcharge alone.
     */
    override val values: Sequence<Ingredient> =
        sequenceOf(
            Ingredient(
                "Huismerk Witte Natuurazijn",
                "1",
                ProductInformation(
                    product =
                        ProductListItemImpl(
                            id = "",
                            title = "helelangenaamzonderspaciesomtekijkenhoedelinebreakinggaatentextoverflowing",
                            quantity = "1500ml",
                            availability = Availability.available(),
                            prices =
                                ProductPrices(
                                    Price("euro", 54),
                                    Price("euro", 123),
                                    UnitPrice("euro", Price("euro", 123)),
                                ),
                            topLevelCategory = null,
                            brand = null,
                            imageInfo =
                                ProductImageList(
                                    listOf(
                                        ImageInfoItem(
                                            "https://static-images.shop.example/product_images/210720211324_137400FLS-1_720x720.png",
                                            720,
                                            720,
                                        ),
                                    ),
                                    emptyList(),
                                    emptyList(),
                                ),
                        ),
                    ProductInformation.Quantity(1, "pieces"),
                ),
            ),
            Ingredient(
                "Huismerk Witte Natuurazijn",
                "1",
                ProductInformation(
                    product =
                        ProductListItemImpl(
                            id = "",
                            title = "Azijn",
                            quantity = "1500ml",
                            availability = Availability.available(),
                            prices =
                                ProductPrices(
                                    Price("euro", 54),
                                    Price("euro", 123),
                                    UnitPrice("euro", Price("euro", 123)),
                                ),
                            surcharges =
                                listOf(
                                    ProductSurcharge(
                                        type = ProductSurchargeType.SUP,
                                        value = PriceInEuro(currency = "EUR", amount = "0.25"),
                                    ),
                                ),
                            topLevelCategory = null,
                            brand = null,
                            imageInfo =
                                ProductImageList(
                                    listOf(
                                        ImageInfoItem(
                                            "https://static-images.shop.example/product_images/210720211324_137400FLS-1_720x720.png",
                                            720,
                                            720,
                                        ),
                                    ),
                                    emptyList(),
                                    emptyList(),
                                ),
                        ),
                    ProductInformation.Quantity(1, "pieces"),
                ),
            ),
            Ingredient("vague term", "1", null),
        )
}
