/*
 * Keeps every suggestion string, filters them against the typed text, and draws each match with
 * the typed part in bold. add() builds up lstAllItems. The Filter builds a match list in
 * performFiltering, and publishResults swaps it into lstSuggestedItems and refreshes the list.
 * getView bolds userInput inside each row, but the filter never sets userInput, so the caller must
 * keep it in step with the constraint. At most MAX_SUGGESTIONS rows are shown.
 */
package com.eldevex.jumboclient.modules.ui.adapter.autosuggest

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView
import com.eldevex.jumboclient.application.ui.adapter.ListAdapter
import com.eldevex.jumboclient.modules.utils.StyleSpannableStringBuilder
import com.obdalio.libraries.resources.R
import java.util.Locale
import kotlin.math.min

class AutosuggestAdapter constructor(private val context: Context) : ListAdapter<String?>(), Filterable {
    /**
     * Matches currently shown; publishResults replaces the whole list each time.
     */
    private var lstSuggestedItems: List<String?> = ArrayList()
    private var lstAllItems: MutableList<String> = ArrayList()
    var userInput: String? = null

    private val filter: Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val results = FilterResults()
            // An empty constraint leaves the results with no values, so publishResults clears the
            // suggestions.
            if (constraint.isNotEmpty()) {
                val lstFound: MutableList<String> = ArrayList()
                for (sVal in lstAllItems) {
                    val trimmedItem = sVal.trim { it <= ' ' }
                    val inputHasSpace = constraint.toString().trim { it <= ' ' }.contains(" ")
                    val itemHasSpace = sVal.trim { it <= ' ' }.contains(" ")
                    // A multi-word item against a one-word input matches when any word starts with
                    // the input. For example, "Green apple" with "app" gives tokens "Green " and
                    // "apple", and "apple" matches. Since the trimmed input "green " has no inner
                    // space, it also comes here and matches the token "Green ", which is why that
                    // token keeps its trailing space.
                    if (itemHasSpace && !inputHasSpace) {
                        val itemToSplit = sVal.trim { it <= ' ' }
                        val tokens = itemToSplit.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()

                        for ((index, token) in tokens.withIndex()) {
                            var sToken = token
                            // Every token but the last keeps its trailing space
                            if (index < tokens.size - 1) {
                                sToken = "$sToken "
                            }
                            if (sToken.lowercase(Locale.getDefault())
                                    .startsWith(constraint.toString().lowercase(Locale.getDefault()))
                            ) {
                                lstFound.add(sVal)
                                break
                            }
                        }
                    } else {
                        // When neither side has an inner space, it is a case-insensitive prefix
                        // match on the trimmed item.
                        if (!itemHasSpace && !inputHasSpace) {
                            if (trimmedItem.lowercase(Locale.getDefault()).startsWith(
                                    constraint.toString().lowercase(Locale.getDefault())
                                )
                            ) {
                                lstFound.add(sVal)
                            }
                        } else {
                            // An input with an inner space matches anywhere inside the trimmed
                            // item.
                            if (trimmedItem.lowercase(Locale.getDefault())
                                    .contains(constraint.toString().lowercase(Locale.getDefault()))
                            ) {
                                lstFound.add(sVal)
                            }
                        }
                    }
                }
                results.count = lstFound.size
                results.values = lstFound
            }
            return results
        }

        override fun publishResults(constraint: CharSequence, filterResults: FilterResults) {
            // A null values field, as left for an empty constraint, becomes an empty list.
            lstSuggestedItems = (filterResults.values as List<String?>?).orEmpty()
            notifyDataSetChanged()
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val context = parent.context
        val row = convertView ?: LayoutInflater.from(context)
            .inflate(com.obdalio.legacy_uicomponent.R.layout.sl_autosuggest_row, parent, false)
        val spannableStringBuilder = StyleSpannableStringBuilder(context)
        val sVal = (getItem(position) ?: "")

        // A null userInput searches for "", which gives 0, so the row is drawn in the normal style
        // with an empty bold part.
        var startIdx =
            sVal.lowercase(Locale.getDefault()).indexOf(userInput?.lowercase(Locale.getDefault()).orEmpty())
        // A match that is not at index 0 is bolded only at a word start. For "Green apple" and
        // "app", " app" is found at 5, so startIdx becomes 6. For "ppl", there is no " ppl", so
        // startIdx is -1 and the row stays plain.
        if (startIdx != 0) {
            // Look for the input at the start of a later word
            val spaceIdx = sVal.lowercase(Locale.getDefault())
                .indexOf((" " + userInput?.lowercase(Locale.getDefault()).orEmpty()))
            startIdx = if (spaceIdx != -1) spaceIdx + 1 else -1
        }

        if (startIdx != -1 && startIdx < sVal.length) {
            if (sVal.substring(0, startIdx).isNotEmpty()) {
                spannableStringBuilder.append(
                    sVal.substring(0, startIdx),
                    R.style.caf_autosuggest_txt
                )
            }
            // This bolds exactly the matched span. If the input would run past the end of the
            // item, the input text itself is appended in bold instead.
            if ((userInput?.length ?: 0) + startIdx <= sVal.length) {
                spannableStringBuilder.append(
                    sVal.substring(
                        startIdx,
                        startIdx + (userInput?.length ?: 0)
                    )
                    ,
                    R.style.caf_autosuggest_txt_bold
                )
            } else {
                spannableStringBuilder.append(userInput.orEmpty(), R.style.caf_autosuggest_txt_bold)
            }
            // Text after the match is drawn in the normal style, but only when the match fits and
            // something follows it.
            if ((userInput?.length ?: 0) + startIdx <= sVal.length && sVal.substring(
                    startIdx + (userInput?.length ?: 0)
                ).isNotEmpty()
            ) {
                spannableStringBuilder.append(
                    sVal.substring((startIdx + (userInput?.length ?: 0))),
                    R.style.caf_autosuggest_txt
                )
            }
        } else {
            // When no word-start match is found, the whole item is drawn in the normal style.
            spannableStringBuilder.append(sVal, R.style.caf_autosuggest_txt)
        }

        row.findViewById<TypefaceTextView>(com.obdalio.legacy_uicomponent.R.id.auto_suggest_row)!!
            .text = spannableStringBuilder.buildSpannable()
        return row
    }

    /**
     * @param lstProductNames items to add to the list of all suggestions; null entries are skipped
     */
    override fun add(lstProductNames: List<String?>?) {
        // The first call takes over the given items, and later calls append to them. Null entries
        // are dropped, and duplicates are kept.
        if (lstAllItems.isEmpty()) {
            lstAllItems = lstProductNames.orEmpty().filterNotNull().toMutableList()
        } else {
            lstAllItems.addAll(lstProductNames.orEmpty().filterNotNull())
        }
        notifyDataSetChanged()
    }

    override fun getFilter() = filter

    /**
     * The count is capped, so even when more items match, at most 10 rows are shown.
     */
    override fun getCount() = min(MAX_SUGGESTIONS, lstSuggestedItems.size)

    /**
     * An out-of-range position returns null, which getView draws as an empty string.
     */
    override fun getItem(position: Int) = if (lstSuggestedItems.isNotEmpty() && position < lstSuggestedItems.size) {
        lstSuggestedItems[position]
    } else null

    companion object {
        private const val MAX_SUGGESTIONS = 10
    }
}
