package com.obdalio.promotions.future

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.disclaimer.DisclaimerType
import com.obdalio.promotions.data.PromotionPeriod
import com.obdalio.promotions.tabs.PromotionListViewModel

class FuturePromotionsViewModel(val promotionContent: PromotionPeriod) : CoroutineBaseViewModel() {
  private val _toolbarTitle = MutableLiveData<String>()
  val toolbarTitle: LiveData<String>
    get() = _toolbarTitle

  val disclaimerContentId: DisclaimerType = DisclaimerType.CONTENT_TYPE_PROMOTION_DISCLAIMER

  /**
   * Runs once at construction. Nothing shown updates the title afterwards.
   */
  init {
    updateToolbar()
  }

  private fun updateToolbar() {
    // A null title gives an empty toolbar title, never null.
    val title = promotionContent.title ?: ""
    _toolbarTitle.value = sanitizeTitle(title)
  }

  private fun sanitizeTitle(
    promotionTitle: String
  ): String {
    // Only a leading "Bekijk " is removed, then the first letter is uppercased. For example,
    // "Bekijk volgende week" becomes "Volgende week".
    return promotionTitle.replace(futurePromotionSanitizeRegex, "").capitalize()
  }

  fun mapPromotionItemViewModels(): List<PromotionListViewModel> {
    return mutableListOf<PromotionListViewModel>().apply {
      // Each section header comes before its items. A section with no named promotions still adds
      // its header.
      promotionContent.sections.forEach { section ->
        add(PromotionListViewModel.Section(section))

        section.promotions
            .filter { !it.name.isNullOrEmpty() }
            .map { PromotionListViewModel.Item(it) }
            .also { addAll(it) }
      }
    }
  }

  companion object {
    private val futurePromotionSanitizeRegex = Regex("^Bekijk ")
  }
}
