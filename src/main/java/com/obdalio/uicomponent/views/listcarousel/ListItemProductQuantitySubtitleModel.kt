/*
 * Builds the localized product-count subtitle; the count picks the plural form and also fills the
 * number into the text.
 */
package com.obdalio.uicomponent.views.listcarousel

import android.content.Context
import com.obdalio.libraries.l10n.R

data class ListItemProductQuantitySubtitleModel(private val totalProducts: Int) : ListItemSubtitle {
    override fun getSubtitle(context: Context): String =
        context.resources.getQuantityString(R.plurals.carousel_label_totalProducts_format, totalProducts, totalProducts)
}
