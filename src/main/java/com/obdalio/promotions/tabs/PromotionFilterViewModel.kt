/*
 * List item for a tab title plus a reservation-date note in which the date is emphasised. The date
 * is formatted once at construction. On bind, the localized reservation string is filled with that
 * date, then passed through getDescription, which parses HTML and applies a bold emphasis span
 * over the date's characters.
 */
package com.obdalio.promotions.tabs

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import androidx.core.text.HtmlCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obdalio.base.core.BaseArchViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.utils.DateFormatUtil
import com.obdalio.libraries.l10n.R
import com.obdalio.promotions.databinding.PromotionFilterViewBinding
import com.obdalio.promotions.tabs.span.EmphasisSpan
import com.obdalio.uicomponent.lister.OnBind
import java.time.LocalDate

class PromotionFilterViewModel(
    val tabTitle: String,
    date: LocalDate
) : BaseArchViewModel(), ListItemViewModel, PromotionInfoViewModel, OnBind {

    /**
     * The pattern gives the full weekday name, the day number and the abbreviated month.
     */
    override val dateString = DateFormatUtil.formatLocalDateToString(date, "EEEE d MMM")

    override fun onBind(binding: ViewDataBinding) {
        (binding as? PromotionFilterViewBinding)?.let { bind ->
            val text = bind.root.context.getString(R.string.promotion_tab_date_filter_reservation, dateString)
            bind.tvDateInfo.text = getDescription(text)
        }
    }

    override val layoutId: Int get() = com.obdalio.promotions.R.layout.promotion_filter_view
    override val title: LiveData<String>
        get() = MutableLiveData(tabTitle)

    /**
     * Both checks return false, so a list differ treats each instance as a new item with changed
     * contents.
     */
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean = false
    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean = false
    override fun getDescription(text: String): Spanned {
        // Offsets are taken from the raw string before HTML parsing; for "Reserve for Monday 3
        // Jun" the date starts at 12 and ends at 12 + 12 = 24.
        val startIndex = text.indexOf(dateString)
        val endIndex = startIndex + dateString.length
        val spannableString = SpannableStringBuilder(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY))
        spannableString.setSpan(
            EmphasisSpan(com.obdalio.libraries.resources.R.font.jumbothesans_bold, true),
            startIndex, endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Returns an immutable copy of the styled builder.
        return SpannedString.valueOf(spannableString)
    }
}
