/*
 * Builds an HTML product description by feeding a Product's fields into an HtmlSectionsBuilder in
 * a fixed order. The regulated title and details text go in as plain text, and each labelled
 * attribute goes in with its own localized format string. The builder's string form is the result.
 */
package com.obdalio.productdetail.factory

import android.content.res.Resources
import com.obdalio.base.dsl.html.HtmlSectionsBuilder
import com.obdalio.libraries.l10n.R
import com.obdalio.services.product.data.Product

class ProductDescriptionFactory(private val resources: Resources) {
    /**
     * Returns null instead of a string that is empty or whitespace only, so callers can hide the
     * description entirely.
     */
    fun createProductDescription(product: Product): String? =
        HtmlSectionsBuilder(resources).apply {
            text(product.regulatedTitle)
            text(product.detailsText)

            // Each attribute is paired with its own format resource, so adding an attribute takes
            // one call that names both the field and its label format.
            formattedText(product.contentsOfPackage, R.string.products_label_boxContent_format)
            formattedText(product.driedWeight, R.string.products_label_drainedWeight_format)
            formattedText(product.numberOfServings, R.string.products_label_numberServings_format)
            formattedText(product.lumens, R.string.products_label_luminousFlux_format)
            formattedText(product.inputPower, R.string.products_label_inputPower_format)
            formattedText(product.energyEfficiency, R.string.products_label_energyEfficiency_format)
            formattedText(product.averageRatedLife, R.string.products_label_lifeLamp_format)
            formattedText(product.alcoholByVolume, R.string.products_label_alcoholByVolume_format)
            formattedText(product.grapeVariety, R.string.products_label_grapeVariety_format)
            formattedText(product.regionOfOrigin, R.string.products_label_regionOrigin_format)
            formattedText(product.definedArea, R.string.products_label_definedArea_format)
            formattedText(product.closureType, R.string.products_label_closureType_format)
            formattedText(product.legalName, R.string.products_label_legalName_format)
        }.toString().takeUnless { it.isBlank() }
}
