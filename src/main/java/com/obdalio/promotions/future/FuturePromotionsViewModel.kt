/*
 * Turns one PromotionPeriod into what the future-promotions screen shows. On construction it
 * publishes a toolbar title derived from the period title. On request it builds a flat list in
 * which each section header is followed by that section's named promotions, converted to the
 * Promotion model used by the tabs.
 */
package com.obdalio.promotions.future

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.disclaimer.DisclaimerType
import com.obdalio.promotions.data.Promotion
import com.obdalio.promotions.data.PromotionBadge
import com.obdalio.promotions.data.PromotionImage
import com.obdalio.promotions.data.PromotionPeriod
import com.obdalio.promotions.tabs.PromotionListViewModel
import com.obdalio.services.promotion.ProductPromotion
import java.util.Date

class FuturePromotionsViewModel(val promotionContent: PromotionPeriod) : CoroutineBaseViewModel() {
  private val _toolbarTitle = MutableLiveData<String>()
  val toolbarTitle: LiveData<String>
    get() = _toolbarTitle

  val disclaimerContentId: DisclaimerType = DisclaimerType.CONTENT_TYPE_PROMOTION_DISCLAIMER

  init {
    // Running this in init gives toolbarTitle a value before any observer attaches; because
    // LiveData's value setter must be called on the main thread, the view model has to be created
    // there.
    updateToolbar()
  }

  private fun updateToolbar() {
    // A null period title yields an empty toolbar title rather than a missing one.
    val title = promotionContent.title ?: ""
    _toolbarTitle.value = sanitizeTitle(title)
  }

  private fun sanitizeTitle(
    promotionTitle: String
  ): String {
    // Example: "Bekijk acties" becomes "Acties". The prefix is removed only at the very start, and
    // capitalize upper-cases just the first character.
    return promotionTitle.replace(futurePromotionSanitizeRegex, "").capitalize()
  }

  fun mapPromotionItemViewModels(): List<PromotionListViewModel> {
    return mutableListOf<PromotionListViewModel>().apply {
      // A header is added for every section, even one whose promotions are all filtered out below.
      promotionContent.sections.forEach { section ->
        add(PromotionListViewModel.Section(section.title, tabId = ""))

        // Promotions whose name is null or empty are dropped, and the remaining ones keep their
        // order under their section header.
        section.promotions
            .filter { !it.name.isNullOrEmpty() }
            .map { PromotionListViewModel.Item(it.toPromotion()) }
            .also { addAll(it) }
      }
    }
  }

  /**
   * The list items show the promotion model of the tabs; a future promotion's name is its title,
   * its label the subtitle and its badge the primary badge.
   */
  private fun ProductPromotion.toPromotion() = Promotion(
      id = id,
      title = name.orEmpty(),
      subtitle = label,
      disclaimer = null,
      offlineText = offlineText,
      description = description.orEmpty(),
      image = promotionImage?.let { PromotionImage(it.main) },
      startDate = Date(fromDate),
      endDate = Date(toDate),
      primaryBadges = listOfNotNull(badgeImage?.let { PromotionBadge("primary", PromotionImage(it.main)) }),
      secondaryBadges = stickerBadges.map { PromotionBadge("sticker", PromotionImage(it)) },
      tags = tags.map { it.text },
  )

  companion object {
    // Anchored with ^ and including the trailing space, so only a leading "Bekijk " is stripped.
    private val futurePromotionSanitizeRegex = Regex("^Bekijk ")
  }
}
