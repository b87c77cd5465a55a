/*
 * Turns a Product and a few user flags into an ordered list of collapsible list item view models
 * for a product detail screen. buildCollapsibleContent opens a fresh CollapsibleContentBuilder
 * through build, then calls one buildX extension per section. Each extension checks its input and,
 * when there is something to show, appends one item through nutritionalTableItem, htmlTextItem,
 * ingredientHTMLTextItem or safetyItem. Section bodies are assembled as HTML strings with
 * HtmlSectionsBuilder, HtmlListBuilder and HtmlParagraphBuilder, all created with the same
 * Resources that resolve the titles. The builder's blocks list is the only shared state, and its
 * insertion order is the order of the returned list.
 */
package com.obdalio.productdetail.factory

import android.content.res.Resources
import com.obdalio.base.dsl.html.HtmlListBuilder
import com.obdalio.base.dsl.html.HtmlParagraphBuilder
import com.obdalio.base.dsl.html.HtmlSectionsBuilder
import com.obdalio.base.extensions.capitalizeFirstChar
import com.obdalio.libraries.l10n.R
import com.obdalio.productdetail.ProductDetailNavigation
import com.obdalio.productdetail.collapsible.CollapsibleListItemViewModel
import com.obdalio.productdetail.collapsible.IngredientsCollapsibleListItemVM
import com.obdalio.productdetail.collapsible.NutritionCollapsibleListItemVM
import com.obdalio.productdetail.collapsible.SafetyCollapsibleListItemVM
import com.obdalio.productdetail.collapsible.TextCollapsibleListItemVM
import com.obdalio.services.product.data.Product
import com.obdalio.services.product.data.extended.ProductAdditiveInfo
import com.obdalio.services.product.data.extended.ProductBrandInfo
import com.obdalio.services.product.data.extended.ProductIngredientInformation
import com.obdalio.services.product.data.extended.ProductNutritionInformation
import com.obdalio.services.product.data.extended.ProductOriginInfo
import com.obdalio.services.product.data.extended.ProductUsageAndSafetyInfo

/**
 * Resources serves two purposes: it resolves string ids into titles and format strings, and it is
 * handed to every HTML builder created here.
 */
class CollapsibleContentFactory(
    private val resources: Resources,
) {
    /**
     * Runs block against a new builder and returns that builder's mutable blocks list itself,
     * typed as List, so no state carries over between calls.
     */
    private fun build(block: CollapsibleContentBuilder.() -> kotlin.Unit): List<CollapsibleListItemViewModel> {
        val builder = CollapsibleContentBuilder()
        builder.block()
        return builder.blocks
    }

    /**
     * Items are appended in the order of the calls below, so reordering the calls reorders the
     * result. Safety, additives, brand and origin only check for null, so a non-null object with
     * all-blank fields still adds an item. userHasNoAllergensSelected defaults to false and is
     * only passed through to the ingredients item.
     */
    fun buildCollapsibleContent(
        product: Product,
        description: String?,
        isUserLoggedIn: Boolean,
        userHasNoAllergensSelected: Boolean = false,
        navigation: ProductDetailNavigation,
    ) = build {
        buildIngredients(
            product.ingredientInfo,
            isUserLoggedIn,
            userHasNoAllergensSelected,
            navigation,
        )
        buildNutritional(nutritionalInfo = product.nutritionalInformation)
        buildProductInfo(description = description)
        buildMethodOfPreparation(product.usageAndSafetyInfo?.preparationAndUsage)
        buildAllergyInfo(product)
        buildSafetyUse(product.usageAndSafetyInfo)
        buildAdditives(product.additiveInfo)
        buildNutritionalAndHealth(product.nutritionalClaimInfo, product.healthClaimInfo)
        buildBrandInfo(product.brandInfo)
        buildOrigin(product.originInfo)
    }

    /**
     * The table is added when at least one entry has null nutritionalData, null entries or
     * non-empty entries. For example, [empty, null] passes because of the null, while [empty] or
     * an empty list is skipped. The whole list, empty entries included, is handed to the table
     * item.
     */
    internal fun CollapsibleContentBuilder.buildNutritional(nutritionalInfo: List<ProductNutritionInformation>?) {
        // Only entries explicitly known to be empty are skipped
        if (nutritionalInfo != null && nutritionalInfo.any { it.nutritionalData?.entries?.isEmpty() != true }) {
            nutritionalTableItem(R.string.product_sub_title_nutritionalValue, nutritionalInfo)
        }
    }

    /**
     * Only null is skipped here; an empty or blank description still adds an item.
     */
    internal fun CollapsibleContentBuilder.buildProductInfo(description: String?) {
        if (description != null) {
            htmlTextItem(R.string.product_description) {
                text(description)
            }
        }
    }

    /**
     * As with the description, only null is skipped, so a blank preparation text still adds an
     * item.
     */
    internal fun CollapsibleContentBuilder.buildMethodOfPreparation(methodOfPreparation: String?) {
        if (methodOfPreparation != null) {
            htmlTextItem(R.string.products_header_method_of_preparation) {
                text(methodOfPreparation)
            }
        }
    }

    internal fun CollapsibleContentBuilder.buildIngredients(
        ingredientInfo: List<ProductIngredientInformation>?,
        isUserLoggedIn: Boolean,
        hasUserNoSelectedAllergies: Boolean,
        navigation: ProductDetailNavigation,
    ) {
        if (!ingredientInfo.isNullOrEmpty()) {
            // Group titles are shown only when there are several groups. With two groups, each
            // list is preceded by its productTitle; a single group shows its list without a title.
            val showTitle = ingredientInfo.count() > 1
            ingredientHTMLTextItem(
                R.string.product_sub_title_ingredients,
                isUserLoggedIn,
                hasUserNoSelectedAllergies,
                productDetailNavigation = navigation,
            ) {
                ingredientInfo.forEach { info ->
                    if (showTitle) text(info.productTitle)
                    // Each group becomes one HTML list holding its ingredients first and then its
                    // allergens, each rendered with toString; null allergens count as an empty
                    // list.
                    html(
                        HtmlListBuilder(resources).apply {
                            info.ingredients.forEach { +it.toString() }
                            (info.allergens.orEmpty()).forEach { +it.toString() }
                        }.toString(),
                    )
                }
            }
        }
    }

    internal fun CollapsibleContentBuilder.buildAllergyInfo(
        product: Product,
    ) {
        // The section is added if either allergen collection is non-empty, and each heading
        // appears only for a non-empty collection.
        if (product.allergens.contains.isNotEmpty() || product.allergens.mayContain.isNotEmpty()) {
            htmlTextItem(R.string.product_sub_title_allergies) {
                if (product.allergens.contains.isNotEmpty()) {
                    text(CONTAINS_TITLE.plus(":"))
                    // toSet drops duplicate allergens by equality and keeps first-seen order. Each
                    // line is a bullet character, a tab and the name passed through
                    // capitalizeFirstChar.
                    product.allergens.contains.toSet().forEach {
                        text("\u25cf\t${it.name.capitalizeFirstChar()}")
                    }
                }
                if (product.allergens.mayContain.isNotEmpty()) {
                    text(MAY_CONTAIN_TITLE.plus(":"))
                    product.allergens.mayContain.toSet().forEach {
                        text("\u25cf\t${it.name.capitalizeFirstChar()}")
                    }
                }
            }
        }
    }

    internal fun CollapsibleContentBuilder.buildSafetyUse(usageAndSafetyInfo: ProductUsageAndSafetyInfo?) {
        if (usageAndSafetyInfo != null) {
            // The disclaimer becomes a separate view model field rather than part of the HTML. The
            // three sections each drop out when blank, so an object with only a disclaimer yields
            // an item with no sections.
            safetyItem(
                R.string.product_sub_title_usageSafety,
                usageAndSafetyInfo.alcoholAndTobaccoDisclaimer,
            ) {
                section(R.string.products_header_storage_type, usageAndSafetyInfo.storageType)
                section(R.string.products_header_recycling_info, usageAndSafetyInfo.recyclingInfo)
                section(R.string.products_header_safety, usageAndSafetyInfo.safetyWarning)
            }
        }
    }

    internal fun CollapsibleContentBuilder.buildAdditives(additiveInfo: ProductAdditiveInfo?) {
        if (additiveInfo != null) {
            htmlTextItem(R.string.product_sub_title_additives) {
                // Unlike the section calls, these three text calls are made without any blank
                // check in this method.
                text(additiveInfo.additives)
                text(additiveInfo.cosmetics)
                text(additiveInfo.thirdparty)
                section(R.string.product_sub_title_artificial_additive, additiveInfo.moreAboutAdditives)
            }
        }
    }

    internal fun CollapsibleContentBuilder.buildOrigin(originInfo: ProductOriginInfo?) {
        if (originInfo != null) {
            htmlTextItem(R.string.product_sub_title_origin) {
                // All origin fields go into one paragraph, and each formattedText pairs a field
                // with its own format string resource.
                html(
                    HtmlParagraphBuilder(resources).apply {
                        formattedText(originInfo.fishingArea, R.string.products_label_fishingArea_format)
                        formattedText(originInfo.placeOfBirth, R.string.products_label_placeBirth_format)
                        formattedText(originInfo.placeOfRearing, R.string.products_label_placeRearing_format)
                        formattedText(originInfo.heldIn, R.string.products_label_heldIn_format)
                        formattedText(originInfo.placeOfSlaughter, R.string.products_label_placeSlaughter_format)
                        formattedText(originInfo.placeOfCut, R.string.products_label_placeCut_format)
                        formattedText(originInfo.countryOfOrigin, R.string.products_label_countryOrigin_format)
                        formattedText(originInfo.packedIn, R.string.products_label_packedIn_format)
                    }.toString(),
                )
            }
        }
    }

    internal fun CollapsibleContentBuilder.buildNutritionalAndHealth(
        nutritionalClaimInfo: String?,
        healthClaimInfo: String?,
    ) {
        // The item is added when at least one claim has non-blank text, and section then leaves
        // out the blank one. For example, a nutritional claim of "Low fat" with a null health
        // claim gives only the nutritional claims paragraph.
        if (!nutritionalClaimInfo.isNullOrBlank() || !healthClaimInfo.isNullOrBlank()) {
            htmlTextItem(R.string.product_sub_title_nutritionalHealth) {
                section(R.string.product_sub_title_nutritionalClaims, nutritionalClaimInfo)
                section(R.string.product_sub_title_healthClaims, healthClaimInfo)
            }
        }
    }

    internal fun CollapsibleContentBuilder.buildBrandInfo(brandInfo: ProductBrandInfo?) {
        if (brandInfo != null) {
            htmlTextItem(R.string.product_sub_title_aboutBrand) {
                section(R.string.product_sub_title_about_brand, brandInfo.brandDescription)
                section(R.string.product_sub_title_about_website, brandInfo.webAddress)
                section(R.string.product_sub_title_about_address, brandInfo.manufacturerAddress)
                section(R.string.product_sub_title_about_phone, brandInfo.telephoneHelpline)
            }
        }
    }

    /**
     * Adds nothing when text is null, empty or whitespace only; otherwise it wraps a resolved
     * header and the text in their own paragraph. It is an extension on HtmlSectionsBuilder so it
     * can be called inside the contentBuilder lambdas above.
     */
    private fun HtmlSectionsBuilder.section(of: Int, text: String?) {
        if (!text.isNullOrBlank()) {
            html(
                HtmlParagraphBuilder(resources).apply {
                    header(of)
                    text(text)
                }.toString(),
            )
        }
    }

    /**
     * Declared inner so its item methods can read the factory's resources.
     */
    inner class CollapsibleContentBuilder {
        /**
         * Each item method appends exactly one entry here, and build returns this list as is.
         */
        val blocks = mutableListOf<CollapsibleListItemViewModel>()

        fun nutritionalTableItem(
            title: Int,
            data: List<ProductNutritionInformation>,
        ) {
            // The title is resolved eagerly, so the view model holds a plain string rather than a
            // resource id.
            blocks += NutritionCollapsibleListItemVM(resources.getString(title), data, false)
        }

        fun htmlTextItem(
            titleId: Int,
            contentBuilder: HtmlSectionsBuilder.() -> kotlin.Unit,
        ) {
            // contentBuilder runs immediately and the resulting HTML is stored as a string, so the
            // lambda is not kept.
            blocks += TextCollapsibleListItemVM(
                title = resources.getString(titleId),
                description = HtmlSectionsBuilder(resources).apply(contentBuilder).toString(),
            )
        }

        fun ingredientHTMLTextItem(
            titleId: Int,
            isUserLoggedIn: Boolean,
            userHasNoAllergensSelected: Boolean = false,
            productDetailNavigation: ProductDetailNavigation,
            contentBuilder: HtmlSectionsBuilder.() -> kotlin.Unit,
        ) {
            // The arguments are positional, so their order must match the
            // IngredientsCollapsibleListItemVM constructor. The literal false sits between the
            // HTML description and the allergen flag.
            blocks += IngredientsCollapsibleListItemVM(
                resources.getString(titleId),
                HtmlSectionsBuilder(resources).apply(contentBuilder).toString(),
                false,
                userHasNoAllergensSelected,
                isUserLoggedIn,
                productDetailNavigation,
            )
        }

        fun safetyItem(
            title: Int,
            alcoholAndTobaccoDisclaimer: String?,
            contentBuilder: HtmlSectionsBuilder.() -> kotlin.Unit,
        ) {
            // Like htmlTextItem, this builds the description eagerly, but it also carries the
            // nullable disclaimer through unchanged.
            blocks += SafetyCollapsibleListItemVM(
                title = resources.getString(title),
                description = HtmlSectionsBuilder(resources).apply(contentBuilder).toString(),
                alcoholAndTobaccoDisclaimer = alcoholAndTobaccoDisclaimer,
            )
        }
    }

    companion object {
        /**
         * These headings are fixed strings with a colon appended at use, not string resources, so
         * unlike the other titles they do not follow the device locale.
         */
        private const val CONTAINS_TITLE = "Bevat"
        private const val MAY_CONTAIN_TITLE = "Kan het volgende bevatten"
    }
}
