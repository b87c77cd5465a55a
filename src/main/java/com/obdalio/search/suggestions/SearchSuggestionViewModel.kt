/*
 * List row for one search suggestion that bolds everything except the first place the typed query
 * appears, and carries an optional deeplink.
 */
package com.obdalio.search.suggestions

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.search.R
import com.obdalio.uicomponent.interfaces.ItemClickable

class SearchSuggestionViewModel(query: String, suggestion: String, val deeplink: String? = null) : ListItemViewModel, ItemClickable {
    override val layoutId = R.layout.item_search_suggestion
    val suggestion: SpannableString = SpannableString(suggestion)

    init {
        // The match is case-sensitive on the trimmed query. For example, query " ap" on "grape
        // apple" gives start 2 and end 4, so 0..2 and 4..11 are bold. With no match, nothing is
        // bold.
        val searchQueryStart = suggestion.indexOf(query.trim())

        if (searchQueryStart != -1) {
            val searchQueryEnd = searchQueryStart + query.trim().length

            // Everything except the typed query is shown in bold
            this.suggestion.setSpan(StyleSpan(Typeface.BOLD), 0, searchQueryStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            this.suggestion.setSpan(StyleSpan(Typeface.BOLD), searchQueryEnd, suggestion.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Any two suggestion rows count as the same item, so only isSameContentsAs tells them apart by
     * text.
     */
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean {
        return newItem is SearchSuggestionViewModel
    }

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
        return newItem is SearchSuggestionViewModel && suggestion == newItem.suggestion
    }
}
