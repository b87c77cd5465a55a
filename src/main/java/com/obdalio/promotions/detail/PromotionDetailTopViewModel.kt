/*
 * A list item view model that builds the header of a promotion detail screen from one Promotion.
 * It exposes the first primary badge image and Koin-injected tag and sticker view models built
 * from the promotion's tags and secondary badges. Binding a PromotionDetailTopViewBinding fills
 * its cvInfo view with Compose content: a collapsible validity-period panel and, if the promotion
 * has one, a disclaimer. Unbinding through the view holder disposes that composition. The panel's
 * collapsed state is kept in shared preferences and every toggle is tracked.
 */
package com.obdalio.promotions.detail

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obdalio.base.core.BaseViewModel
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.utils.DateFormatUtil
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.promotions.PromotionsTrackingHelper
import com.obdalio.promotions.R
import com.obdalio.promotions.data.Promotion
import com.obdalio.promotions.data.PromotionDisclaimerTypes
import com.obdalio.promotions.databinding.PromotionDetailTopViewBinding
import com.obdalio.uicomponent.lister.BindingViewHolder
import com.obdalio.uicomponent.lister.OnBind
import com.obdalio.uicomponent.lister.OnUnbind
import com.obdalio.uicomponent.views.stackedsticker.StackedStickerViewModel
import com.obdalio.uicomponent.views.stackedtag.PromotionTag
import com.obdalio.uicomponent.views.stackedtag.StackedTagViewModel
import com.obdalio.uicompose.components.ClickableIcon
import com.obdalio.uicompose.components.CollapsibleInfo
import com.obdalio.uicompose.components.InfoPanel
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.theme.KompasTheme
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class PromotionDetailTopViewModel(
    val promotion: Promotion,
    val onNixDisclaimerClicked: () -> Unit,
) : CoroutineBaseViewModel(), ListItemViewModel, OnBind, OnUnbind {
    private val trackingHelper by inject<PromotionsTrackingHelper>()

    val promotionData = MutableLiveData<Promotion?>(promotion)

    val badgeImageUrl: String

    init {
        // Becomes an empty string when there is no primary badge or its image or url is null.
        badgeImageUrl = promotion.primaryBadges.firstOrNull()?.image?.url.orEmpty()
    }

    /**
     * Formatted once at construction from the start and end times, then reused in the panel's
     * title, its body and the tracking call.
     */
    private val validityPeriod = DateFormatUtil.formatDateTimesToPromotionPeriodString(promotion.startDate.time, promotion.endDate.time)

    /**
     * The block runs lazily, when tagViewModel is first read, and supplies the constructor
     * parameters for the injected instance.
     */
    val tagViewModel by inject<StackedTagViewModel> {
        val initialTags: MutableList<PromotionTag> = mutableListOf()
        // Only index 0 gets the "tag" key, so three tags map to "tag", "additionalTag",
        // "additionalTag". A tag is dropped when fromPromotionTag returns null.
        promotion.tags.forEachIndexed { index, tag ->
            PromotionTag.fromPromotionTag(if (index == 0) "tag" else "additionalTag", tag)?.let { initialTags.add(it) }
        }

        parametersOf(initialTags)
    }

    val stickerViewModel by inject<StackedStickerViewModel> {
        val initialBadges = promotion.secondaryBadges.map { it.image.url }
        // Passes the secondary badge URLs, an empty second list and the cap MAX_STICKER_COUNT.
        parametersOf(initialBadges, emptyList<String>(), MAX_STICKER_COUNT)
    }
    override val layoutId: Int
        get() = R.layout.promotion_detail_top_view

    /**
     * Starts true, and only disablePlaceholders sets it to false.
     */
    private val _placeholdersEnabled = MutableLiveData(true)
    val placeholdersEnabled: LiveData<Boolean>
        get() = _placeholdersEnabled

    fun disablePlaceholders() {
        _placeholdersEnabled.value = false
    }

    /**
     * Only forwards to the OnUnbind default. Disposing the composition happens in the view-holder
     * overload below.
     */
    override fun onUnbind(view: View) {
        super<OnUnbind>.onUnbind(view)
    }

    override fun onBind(binding: ViewDataBinding) {
        (binding as? PromotionDetailTopViewBinding)?.run {
            // Nothing is rendered if the binding is another type or cvInfo is null.
            cvInfo?.setContent {
                KompasTheme {
                    Column(modifier = Modifier.padding(KompasTheme.padding.m), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        val backgroundModifier = Modifier.background(KompasTheme.colors.colorPrimaryLighten90, RoundedCornerShape(dimensionResource(com.obdalio.libraries.resources.R.dimen.radius_s)))

                        // The expanded state is the inverse of the stored collapsed flag. The
                        // callback writes the inverse back, so collapsing the panel stores true
                        // and it opens collapsed next time.
                        CollapsibleInfo(
                            modifier = backgroundModifier,
                            title = stringResource(id = com.obdalio.libraries.l10n.R.string.promo_validity_period, validityPeriod),
                            body = textResource(id = com.obdalio.libraries.l10n.R.string.promotion_detail_expanded_text, false, validityPeriod),
                            expanded = !get<JumboSharedPreferences>().hasPromotionCollapsibleViewCollapsed
                        ) { isExpanded ->
                            get<JumboSharedPreferences>().hasPromotionCollapsibleViewCollapsed = !isExpanded
                            // Reports the new expanded state together with the formatted period.
                            trackingHelper.trackPromoRuntimeCollapsible(isExpanded, validityPeriod)
                        }

                        // Without a disclaimer, neither the spacer nor any disclaimer view is
                        // drawn.
                        promotion.disclaimer?.let {
                            Spacer(modifier = Modifier.height(KompasTheme.padding.m))

                            // NIX_18 shows a tappable logo that calls onNixDisclaimerClicked. Any
                            // other type shows its disclaimerText in an InfoPanel.
                            if (it == PromotionDisclaimerTypes.NIX_18) {
                                ClickableIcon(
                                    onClick = { onNixDisclaimerClicked() },
                                    painter = painterResource(id = com.obdalio.libraries.resources.R.drawable.ic_nix18_logo),
                                    contentDescription = null,
                                    modifier = Modifier.width(dimensionResource(id = R.dimen.promotion_nix_width)).height(dimensionResource(id = R.dimen.promotion_nix_height))
                                )
                            } else {
                                InfoPanel(info = it.disclaimerText)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Releases the Compose content that onBind set into cvInfo.
     */
    override fun onUnbind(viewHolder: BindingViewHolder<out BaseViewModel>) {
        (viewHolder.binding as? PromotionDetailTopViewBinding)?.cvInfo?.disposeComposition()
    }

    /**
     * Any two instances of this class count as the same item, whatever promotion they hold.
     */
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean = newItem is PromotionDetailTopViewModel

    /**
     * Contents also always compare equal between instances, so a different promotion alone does
     * not count as changed contents.
     */
    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean = newItem is PromotionDetailTopViewModel

    companion object {
        /**
         * Cap passed to the sticker view model as its third parameter.
         */
        const val MAX_STICKER_COUNT = 4
    }
}
