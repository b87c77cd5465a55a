package com.obdalio.basketlegacy.ui.provider

import android.content.Context
import android.content.Intent
import android.view.View
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView
import com.obdalio.basketlegacy.R
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListItem
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListItemType
import com.obdalio.basketlegacy.manager.ShoppingListItemViewProvider
import com.obdalio.services.product.data.QuantityUnit

/**
 * This is used for shopping-list items that are not supported inside the app yet.
 * i.e:
 * - They are new and the app can therefore not handle them yet.
 * - type that where available in the past but is no longer supported.
 */
class UnsupportedSLIViewProvider : ShoppingListItemViewProvider {

    /**
     * The same row layout is used in every mode.
     */
    override fun getLayoutResource(mode: ShoppingListItemViewProvider.SlMode): Int {
        return R.layout.sl_unsupported_row
    }

    override val type: String get() {
        return ShoppingListItemType.UNSUPPORTED.value
    }

    /**
     * Only the title is shown. The layout must contain sl_unsupported_row_txt_title as a
     * TypefaceTextView, or the cast throws.
     */
    override fun setContent(context: Context, view: View, item: ShoppingListItem, mode: ShoppingListItemViewProvider.SlMode) {
        val unsupportedRowTitle = view.findViewById<View>(R.id.sl_unsupported_row_txt_title) as TypefaceTextView
        unsupportedRowTitle.text = item.title
    }

    /**
     * Returns PIECES for every item, since the unit of an unknown item type cannot be read.
     */
    override fun getUnit(item: ShoppingListItem): QuantityUnit {
        return QuantityUnit.PIECES //Because of the unsupported shopping-list item, we do not know the unit, therefore set this as piece
    }

    override fun getChevron(item: ShoppingListItem): Int {
        return -1
    }

    /**
     * Neither click returns an Intent, so an unsupported item offers nothing to open.
     */
    override fun onItemActionClicked(context: Context, item: ShoppingListItem, position: Int): Intent? {
        return null
    }

    override fun onItemClicked(context: Context, item: ShoppingListItem, position: Int): Intent? {
        return null
    }
}
