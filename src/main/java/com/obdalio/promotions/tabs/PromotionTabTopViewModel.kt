/*
 * Header item with a current/next period toggle that swaps the shown title and subtitle. The
 * constructor decides whether the next option is enabled and what it is labelled. onButtonClicked
 * stores the checked button id. Only on an actual period change does it publish the period through
 * a LiveEvent and switch the title and subtitle. dateString and getDescription read the selected
 * subtitle, so both follow the selection.
 */
package com.obdalio.promotions.tabs

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obdalio.base.core.BaseArchViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.Text
import com.obdalio.libraries.l10n.R

class PromotionTabTopViewModel(
    val currentValidityPeriod: String?,
    nextValidityPeriod: String?,
    private val currentTitle: String?,
    private val nextTitle: String?,
    private val currentSubtitle: String?,
    private val nextSubtitle: String?,
    isNextPeriodValid: Boolean
) : BaseArchViewModel(), ListItemViewModel, PromotionInfoViewModel {

    val nextEnabled: Boolean
    val nextValidityPeriod: Text?

    init {
        // Next is enabled only when a next period string exists and isNextPeriodValid is true.
        // Otherwise its label falls back to the generic next-period resource.
        nextEnabled = nextValidityPeriod != null && isNextPeriodValid
        this.nextValidityPeriod = if (nextEnabled) nextValidityPeriod?.let { Text.of(it) } else Text.of(
            R.string.promotion_tab_next_period)
    }

    /**
     * Starts on the current-period button, matching state's initial CURRENT.
     */
    private val _selectedPeriodId = MutableLiveData(com.obdalio.promotions.R.id.btn_promotion_period_current)
    val selectedPeriodId = _selectedPeriodId as LiveData<Int>

    /**
     * A null current subtitle starts as an empty string; later switches assign the nullable
     * subtitles as they are.
     */
    private val _selectedSubtitle = MutableLiveData(currentSubtitle ?: "")
    val selectedSubtitle = _selectedSubtitle as LiveData<String>

    private val _title = MutableLiveData(currentTitle)
    override val title = _title as LiveData<String>

    // The DateString is relevant for this ViewModel only as subtitle or description
    override val dateString
        get() = _selectedSubtitle.value

    /**
     * Period changes are published here only when the period actually differs.
     */
    private val _selectedValidityPeriod = LiveEvent<PromotionPeriod>()
    val selectedValidityPeriod = _selectedValidityPeriod as LiveData<PromotionPeriod>
    override val layoutId: Int get() = com.obdalio.promotions.R.layout.promotion_section_top_view

    /**
     * The text argument is ignored; the description is just the selected subtitle.
     */
    override fun getDescription(text: String): Spanned =
        SpannedString.valueOf(SpannableStringBuilder(dateString))

    override fun isSameItemAs(newItem: ListItemViewModel): Boolean = false

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean = false

    /**
     * Remembers the last period so that repeated clicks on the same button publish nothing; for
     * example, clicking next twice emits NEXT once.
     */
    var state = PromotionPeriod.CURRENT

    fun onButtonClicked(btnId: Int, checked: Boolean) {
        // Unchecked callbacks, such as the button being released, are ignored.
        if (!checked) {
            return
        }
        // The id is stored before it is checked, so an unknown id still updates selectedPeriodId
        // and then returns without changing anything else.
        _selectedPeriodId.value = btnId
        val period = when (btnId) {
            com.obdalio.promotions.R.id.btn_promotion_period_current -> PromotionPeriod.CURRENT
            com.obdalio.promotions.R.id.btn_promotion_period_next -> PromotionPeriod.NEXT
            else -> return
        }
        if (period != state) {
            _selectedValidityPeriod.value = period
            state = period
            when (period) {
                PromotionPeriod.CURRENT -> {
                    _selectedSubtitle.value = currentSubtitle
                    _title.value = currentTitle
                }
                PromotionPeriod.NEXT -> {
                    _selectedSubtitle.value = nextSubtitle
                    _title.value = nextTitle
                }
                else -> Unit
            }
        }
    }

    enum class PromotionPeriod {
        CURRENT, NEXT
    }
}
