/*
 * Defines the row models for a promotions list, each giving its layout resource and the two checks
 * a list differ uses to match old and new rows. Item wraps one Promotion and builds its period
 * text, tag view model and sticker view model from it. Section, DealbackSection and
 * StackableDealbackSection are header-style rows that only carry text. Every subclass matches rows
 * by object identity, so rebuilding the models makes the differ treat all rows as new.
 */
package com.obdalio.promotions.tabs

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.utils.DateFormatUtil
import com.obdalio.promotions.R
import com.obdalio.promotions.data.Promotion
import com.obdalio.uicomponent.interfaces.ItemClickable
import com.obdalio.uicomponent.views.stackedsticker.StackedStickerViewModel
import com.obdalio.uicomponent.views.stackedtag.PromotionTag
import com.obdalio.uicomponent.views.stackedtag.StackedTagViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

sealed class PromotionListViewModel : ListItemViewModel, KoinComponent {
    class Item(val promotion: Promotion) : PromotionListViewModel(), ItemClickable {
        val promotionPeriod = DateFormatUtil.formatDateTimesToPromotionPeriodString(
            promotion.startDate.time,
            promotion.endDate.time
        )

        /**
         * Resolved lazily through Koin on first access: tag 0 becomes a Default tag and tag 1 an
         * Additional tag; further tags are ignored, and no tags gives an empty list.
         */
        val tagViewModel: StackedTagViewModel by inject {
            parametersOf(
                listOfNotNull(
                    promotion.tags.getOrNull(0)?.let { PromotionTag.Default(it) },
                    promotion.tags.getOrNull(1)?.let { PromotionTag.Additional(it) }
                )
            )
        }

        /**
         * Passes the secondary badge image URLs, an empty second list and a cap of
         * MAX_STICKER_COUNT (2).
         */
        val stickerViewModel: StackedStickerViewModel by inject {
            parametersOf(
                promotion.secondaryBadges.map { it.image.url },
                emptyList<String>(),
                MAX_STICKER_COUNT
            )
        }

        override val layoutId get() = R.layout.listitem_promotions

        /**
         * Identity only: a new Item for the same promotion counts as a different row.
         */
        override fun isSameItemAs(newItem: ListItemViewModel): Boolean = newItem === this

        override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
            // Compares the Promotion by reference, not by equals.
            return newItem is Item && (newItem.promotion === this.promotion)
        }

        companion object {
            const val MAX_STICKER_COUNT = 2
        }
    }

    class Section(inputTitle: String, tabId: String) : PromotionListViewModel() {
        /**
         * Upper-cases only the first character, so "deals" becomes "Deals". An empty title is
         * returned as is, since indexing [0] would throw.
         */
        val title = if (inputTitle.isEmpty()) {
            inputTitle
        } else {
            inputTitle[0].uppercaseChar() + inputTitle.substring(1)
        }

        /**
         * Indicates if this section should use small text.
         */
        val useSmallText = tabId == GEEN_BESTELKOSTEN_ID

        override val layoutId get() = R.layout.listitem_promotion_section

        override fun isSameItemAs(newItem: ListItemViewModel): Boolean = newItem === this

        /**
         * Identity for both checks, so a rebuilt Section is never matched to the old one.
         */
        override fun isSameContentsAs(newItem: ListItemViewModel): Boolean = newItem === this

        companion object {
            const val GEEN_BESTELKOSTEN_ID = "geenbestelkosten"
        }
    }

    class DealbackSection(
        val title: String,
        val subtitle: String
    ) : PromotionListViewModel() {

        override val layoutId get() = R.layout.listitem_promotion_dealback

        override fun isSameItemAs(newItem: ListItemViewModel): Boolean = newItem === this

        override fun isSameContentsAs(newItem: ListItemViewModel): Boolean = newItem === this
    }

    /**
     * Has the same fields as DealbackSection and differs only in its layout.
     */
    class StackableDealbackSection(
        val title: String,
        val subtitle: String
    ) : PromotionListViewModel() {

        override val layoutId get() = R.layout.listitem_promotion_stackable_dealback

        override fun isSameItemAs(newItem: ListItemViewModel): Boolean = newItem === this

        override fun isSameContentsAs(newItem: ListItemViewModel): Boolean = newItem === this
    }
}
