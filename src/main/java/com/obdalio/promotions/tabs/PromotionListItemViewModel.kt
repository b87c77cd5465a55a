/*
 * Defines the sealed set of row view models shown in promotion tabs, where each subclass supplies
 * its layout and the values that layout binds. By default a row counts as the same item, with the
 * same contents, only when it is the very same object. PromotionCarouselItem turns its promotions
 * into CarouselItem rows inside a nested adapter. On bind it attaches an impression tracker that
 * reports each shown promotion together with the group title, and on unbind it detaches that
 * tracker. Tag and sticker view models are resolved through Koin from each promotion's data.
 */
package com.obdalio.promotions.tabs

import androidx.annotation.DrawableRes
import androidx.databinding.ViewDataBinding
import com.obdalio.base.core.BaseViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.utils.DateFormatUtil
import com.obdalio.promotions.R
import com.obdalio.promotions.data.Promotion
import com.obdalio.promotions.databinding.ListitemPromotionCarouselBinding
import com.obdalio.uicomponent.impression.DetachableImpressionTracker
import com.obdalio.uicomponent.impression.ImpressionTrackingMode
import com.obdalio.uicomponent.impression.addImpressionTracker
import com.obdalio.uicomponent.interfaces.ItemClickable
import com.obdalio.uicomponent.lister.BindingViewHolder
import com.obdalio.uicomponent.lister.OnBind
import com.obdalio.uicomponent.lister.OnUnbind
import com.obdalio.uicomponent.lister.SimpleListItemAdapter
import com.obdalio.uicomponent.views.stackedsticker.StackedStickerViewModel
import com.obdalio.uicomponent.views.stackedtag.PromotionTag
import com.obdalio.uicomponent.views.stackedtag.StackedTagViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

sealed class PromotionListItemViewModel: ListItemViewModel, KoinComponent {
    class CarouselItem(
        val promotion: Promotion,
        position: Position
    ): PromotionListItemViewModel(), ItemClickable {
        /**
         * Contents match only when both rows hold the identical Promotion instance, so an equal
         * but separate copy is treated as changed.
         */
        override fun isSameContentsAs(newItem: ListItemViewModel) =
            newItem is CarouselItem && newItem.promotion === promotion

        /**
         * The border drawable follows the position that PromotionCarouselItem assigns from the
         * row's index.
         */
        @DrawableRes
        val background = when (position) {
            Position.FIRST -> R.drawable.border_promotion_carousel_listitem_first
            Position.MID -> R.drawable.border_promotion_carousel_listitem_mid
            Position.LAST -> R.drawable.border_promotion_carousel_listitem_last
        }

        enum class Position {
            FIRST,
            MID,
            LAST
        }

        override val layoutId = R.layout.listitem_promotion_carousel_item

        /**
         * The delegate is resolved on first access. Only the first two tags are used: the first as
         * Default and the second as Additional, with missing ones dropped. A promotion with one
         * tag therefore yields a single Default entry.
         */
        val tagViewModel: StackedTagViewModel by inject {
            parametersOf(listOfNotNull(
                promotion.tags.getOrNull(0)?.let { PromotionTag.Default(it) },
                promotion.tags.getOrNull(1)?.let { PromotionTag.Additional(it) }
            ))
        }

        val stickerViewModel: StackedStickerViewModel by inject {
            // Passes every secondary badge image URL, an empty second list and the cap of 2 to the
            // sticker view model.
            parametersOf(promotion.secondaryBadges.map { it.image.url }, emptyList<String>(), MAX_STICKER_COUNT)
        }

        /**
         * Formatted once, at construction, from the time values of the promotion's start and end
         * dates.
         */
        val promotionPeriod = DateFormatUtil.formatDateTimesToPromotionPeriodString(
            from = promotion.startDate.time,
            to = promotion.endDate.time
        )

        val isHeavySponsored = promotion.isSponsored

        companion object {
            const val MAX_STICKER_COUNT = 2
        }
    }

    class Category(
        inputTitle: String
    ): PromotionListItemViewModel() {
        /**
         * Only the first character is uppercased, so "weekdeals" becomes "Weekdeals" and an empty
         * title stays empty.
         */
        val title = inputTitle.replaceFirstChar { it.uppercaseChar() }

        override val layoutId = R.layout.listitem_promotion_category
    }

    class DealbackSection(
        val title: String,
        val subtitle: String
    ): PromotionListItemViewModel() {
        override val layoutId = R.layout.listitem_promotion_dealback
    }

    class Group(
        val title: String,
        val removeBottomMargin: Boolean = false
    ): PromotionListItemViewModel(), KoinComponent {
        override val layoutId = R.layout.listitem_promotion_group
    }

    class Item(
        val promotion: Promotion
    ): PromotionListItemViewModel(), ItemClickable {
        /**
         * Same rule as CarouselItem: contents are unchanged only for the identical Promotion
         * instance.
         */
        override fun isSameContentsAs(newItem: ListItemViewModel) =
            newItem is Item && newItem.promotion === promotion

        override val layoutId = R.layout.listitem_promotions

        /**
         * Built the same way as in CarouselItem: at most two tags, Default first and then
         * Additional.
         */
        val tagViewModel: StackedTagViewModel by inject {
            parametersOf(listOfNotNull(
                promotion.tags.getOrNull(0)?.let { PromotionTag.Default(it) },
                promotion.tags.getOrNull(1)?.let { PromotionTag.Additional(it) }
            ))
        }

        val stickerViewModel: StackedStickerViewModel by inject {
            parametersOf(promotion.secondaryBadges.map { it.image.url }, emptyList<String>(), MAX_STICKER_COUNT)
        }

        val promotionPeriod = DateFormatUtil.formatDateTimesToPromotionPeriodString(
            from = promotion.startDate.time,
            to = promotion.endDate.time
        )

        companion object {
            const val MAX_STICKER_COUNT = 2
        }
    }

    class PromotionCarouselItem(
        val promotions: List<Promotion>,
        val onPromotionImpression: (Promotion, String) -> Unit,
        val groupTitle: String
    ): PromotionListItemViewModel(), OnBind, OnUnbind {
        override val layoutId: Int = R.layout.listitem_promotion_carousel

        /**
         * Set in onBind and cleared in onUnbind, so it exists only while the carousel row is
         * bound.
         */
        private var impressionTracker : DetachableImpressionTracker? = null

        /**
         * The adapter is filled once, when this row is constructed, and is not rebuilt on rebind.
         */
        val adapter = SimpleListItemAdapter<CarouselItem>().apply {
            reset(promotions.mapIndexed { i, promotion ->
                CarouselItem(promotion, when (i) {
                    0 -> CarouselItem.Position.FIRST
                    promotions.lastIndex -> CarouselItem.Position.LAST
                    else -> CarouselItem.Position.MID
                })
            })
        }
        override fun onBind(binding: ViewDataBinding) {
            // Bindings of any other type are ignored, so no tracker is attached.
            if (binding !is ListitemPromotionCarouselBinding) return

            binding.promoCarousel.apply {
                impressionTracker = addImpressionTracker(ImpressionTrackingMode.EVERY) { vh, _ ->
                    ((vh as? BindingViewHolder<*>)?.viewModel as? CarouselItem)?.let {
                        onPromotionImpression(it.promotion, groupTitle)
                    }
                }
            }
        }

        override fun onUnbind(viewHolder: BindingViewHolder<out BaseViewModel>) {
            if (viewHolder.binding !is ListitemPromotionCarouselBinding) return

            // Detaching and clearing the tracker keeps it from reporting after the row is unbound.
            // A later onBind then attaches a new one.
            impressionTracker?.detach()
            impressionTracker = null
        }
    }

    class Section(
        inputTitle: String,
        tabId: String
    ): PromotionListItemViewModel() {
        val title = inputTitle.replaceFirstChar { it.uppercaseChar() }

        /**
         * Exact, case-sensitive comparison against the constant; any other tab id keeps the
         * regular text size.
         */
        val useSmallText = (tabId ==  GEEN_BESTELKOSTEN_ID)

        override val layoutId = R.layout.listitem_promotion_section

        companion object {
            const val GEEN_BESTELKOSTEN_ID = "geenbestelkosten"
        }
    }

    class StackableDealbackSection(
        val title: String,
        val subtitle: String
    ): PromotionListItemViewModel() {
        override val layoutId = R.layout.listitem_promotion_stackable_dealback
    }

    /**
     * Identity comparison means that a newly built row for the same data is always treated as a
     * different item.
     */
    override fun isSameItemAs(newItem: ListItemViewModel) = newItem === this

    override fun isSameContentsAs(newItem: ListItemViewModel) = newItem === this
}
